/*
 * A click listener bound to one MiFriendsActivity; every click, whatever view fired it, launches
 * the statistics screen with the same fixed value.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FriendsStatisticsActivity
import com.rendalio.misu.activity.MiFriendsActivity

/**
 * Opens the friends statistics screen with value 4.
 */
class TodayActiveFriendsClickListener(private val activity: MiFriendsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        FriendsStatisticsActivity.launcher.launch(activity, 4)
    }
}
