/*
 * Click handler on the friends page that launches FriendsStatisticsActivity with 0 as the second
 * argument, whatever view was clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FriendsStatisticsActivity
import com.rendalio.misu.activity.MiFriendsActivity

/**
 * describe: 米粉页面  米粉数据
 */
class FriendsStatisticsListener(private val activity: MiFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FriendsStatisticsActivity.launch(activity, 0)
    }
}
