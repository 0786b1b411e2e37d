/*
 * Handles the splash settings request without a loading view or empty check. Every path ends by
 * showing an ad, loading a third-party ad or calling goToMain. Network errors and business errors
 * run the base handling first and then go to the main screen.
 */
package app.ui.listener

import android.content.Context
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.SplashActivity
import com.rendalio.misu.entity.SettingResultEntity
import app.net.BaseObserver

class SplashSettingCallback(private val activity: SplashActivity, context: Context) :
        BaseObserver<SettingResultEntity>(context) {
    override fun shouldCheckEmpty() = false

    override fun shouldShowLoading() = false

    override fun onSuccess(entity: SettingResultEntity?) {
        // A missing result goes straight to the main screen; otherwise settings are stored
        // before ad_type is read below.
        val result = entity?.result
        if (result == null) {
            activity.goToMain()
            return
        }
        MisuApplication.settings = result
        if ("应用宝".contains("测试")) {
            activity.goToMain()
        } else {
            // If countDownEnd is false, no ad is shown and the app goes to the main screen. If it
            // is true, ad_type picks the self-run ad or the third-party ad. Any other value,
            // including null, sets the ad flag and then goes to the main screen.
            if (activity.countDownEnd) {
                //表明倒计时已经结束
                when (MisuApplication.settings.ad_type) {
                    "self_employed_ad" //展示自由广告
                    -> activity.showSelfAd(MisuApplication.settings.self_employed_ad)
                    "third_ad" // 第三方广告
                    -> activity.loadThirdAd()
                    else -> { // 其他情况
                        activity.setIsAd(true)
                        activity.goToMain()
                    }
                }
            } else {
                activity.goToMain()
            }
        }
    }

    override fun onError(e1: Throwable) {
        super.onError(e1)
        activity.goToMain()
    }

    override fun handleBusinessError(entity: SettingResultEntity?) {
        super.handleBusinessError(entity)
        activity.goToMain()
    }
}
