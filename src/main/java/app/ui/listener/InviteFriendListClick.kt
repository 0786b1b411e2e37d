/*
 * On click, starts the friend list screen from the invite activity this listener holds.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FriendListActivity
import com.rendalio.misu.activity.InviteActivity

class InviteFriendListClick(private val activity: InviteActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        FriendListActivity.start(activity)
    }
}
