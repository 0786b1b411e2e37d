/*
 * Closes the invite screen on click by finishing the activity it was given.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.InviteActivity

class InviteBackClick(private val activity: InviteActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
