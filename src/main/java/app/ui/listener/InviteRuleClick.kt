/*
 * Opens the activity rule page in the web view screen on click, using a fixed address.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.InviteActivity
import com.rendalio.misu.activity.WebviewActivity

class InviteRuleClick(private val activity: InviteActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        WebviewActivity.launchWebview(activity, "http://api.example/wap/activityRule/", "")
    }
}
