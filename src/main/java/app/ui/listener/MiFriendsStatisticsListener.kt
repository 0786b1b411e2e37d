/*
 * Click handler on the friends page that launches FriendsStatisticsActivity with 7 as the second
 * argument, where the other statistics listeners pass 0.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FriendsStatisticsActivity
import com.rendalio.misu.activity.MiFriendsActivity

/**
 * describe: 米粉页面  打开米粉统计
 */
class MiFriendsStatisticsListener(private val activity: MiFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FriendsStatisticsActivity.launch(activity, 7)
    }
}
