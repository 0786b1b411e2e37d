/*
 * Click handler on the friends page that launches FriendsStatisticsActivity with 0, the same call
 * that FriendsStatisticsListener makes.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FriendsStatisticsActivity
import com.rendalio.misu.activity.MiFriendsActivity

/**
 * describe: 米粉页面  米粉数据
 */
class FriendsStatisticsOpenListener(private val activity: MiFriendsActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        FriendsStatisticsActivity.launch(activity, 0)
    }
}
