/*
 * Click handler on the friends page that starts InviteActivity from the owning activity, ignoring
 * which view was clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.InviteActivity
import com.rendalio.misu.activity.MiFriendsActivity

/**
 * describe: 米粉页面  邀请米粉
 */
class InviteClickListener(private val activity: MiFriendsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        InviteActivity.start(activity)
    }
}
