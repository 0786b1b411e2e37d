package app.ui.listener

import com.rendalio.misu.activity.SplashActivity

class SplashStartTask(private val activity: SplashActivity) :
        Runnable {
    /**
     * Sets the ad flag first, then asks the privacy consent; agreeing goes on to the main screen.
     */
    override fun run() {
        activity.setIsAd(true)
        activity.jumpGuide()
    }
}
