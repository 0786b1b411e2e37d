/*
 * Drives the splash skip countdown by writing the seconds left into tvSkipAd on each tick. At the
 * end it sets the ad flag and opens the main screen, unless the activity is already destroyed.
 */
package app.ui.listener

import android.os.CountDownTimer
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.SplashActivity

class SplashCountdownTimer(
        private val activity: SplashActivity,
        millisInFuture: Long,
        countDownInterval: Long
) :
        CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.setIsAd(true)
        if (!activity.isDestroyed) {
            activity.goToMain()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val tvSkipAd = activity.findViewById<TextView>(R.id.tvSkipAd)
        // Integer division truncates, so 2999 ms shows as 2.
        tvSkipAd.text = "${millisUntilFinished / 1000} | 跳过"
    }
}
