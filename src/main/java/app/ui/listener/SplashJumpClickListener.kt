/*
 * Sends SplashActivity straight to the main screen via goToMain when clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.SplashActivity

class SplashJumpClickListener(private val activity: SplashActivity) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        activity.goToMain()
    }
}
