package app.ui.listener

import com.rendalio.misu.activity.SplashActivity

class SplashStartTask(private val activity: SplashActivity) :
        Runnable {
    /**
     * Sets the ad flag first, then shows the app's own ad.
     */
    override fun run() {
        activity.setIsAd(true)
        activity.goToSelfAd()
    }
}
