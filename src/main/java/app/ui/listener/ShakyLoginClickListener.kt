/*
 * Gates triggerTpwd on login state when clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.ShakyActivity

class ShakyLoginClickListener(private val activity: ShakyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A logged-in user goes straight to triggerTpwd; otherwise LoginActivity is opened and
        // nothing else runs.
        if (MisuApplication.isLoggedIn()) {
            activity.triggerTpwd()
        } else {
            LoginActivity.startActivity(activity)
        }
    }
}
