/*
 * Dismisses the update dialog if there is one, then sends SplashActivity to the main screen.
 */
package app.ui.listener

import com.rendalio.misu.activity.SplashActivity

class SplashDismissTask(private val activity: SplashActivity) :
    Runnable {
    override fun run() {
        val updateAppDialog = activity.mUpdateAppDialog
        updateAppDialog?.dismiss()
        activity.goToMain()
    }
}
