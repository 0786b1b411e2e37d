/*
 * Receives the splash ad SDK callbacks and decides when SplashActivity moves to the main screen.
 * Only close and failure navigate. onAdClose first sets the ad flag with setIsAd(true) and then
 * calls goToMain. onAdFailed logs the error text and calls goToMain without setting the flag.
 * Tick, click, expose, receive and skip only write debug logs, so onAdSkip does not navigate by
 * itself.
 */
package app.ui.listener

import android.util.Log
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener
import com.rendalio.misu.activity.SplashActivity

class SplashAdListener(private val activity: SplashActivity) : ADSuyiSplashAdListener {
    override fun onADTick(l: Long) {
        Log.d(
                "SplashActivity",
                "onADTick... "
        )
    }

    override fun onAdClick(adSuyiAdInfo: ADSuyiAdInfo) {
        Log.d(
                "SplashActivity",
                "广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败"
        )
    }

    override fun onAdClose(adSuyiAdInfo: ADSuyiAdInfo) {
        activity.setIsAd(true)
        Log.d(
                "SplashActivity",
                "广告关闭回调，需要在此进行页面跳转"
        )
        activity.goToMain()
    }

    override fun onAdExpose(adSuyiAdInfo: ADSuyiAdInfo) {
        Log.d(
                "SplashActivity",
                "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败"
        )
    }

    override fun onAdFailed(adSuyiError: ADSuyiError) {
        val msg = adSuyiError.toString()
        Log.d(
                "SplashActivity",
                "onAdFailed----->$msg"
        )
        activity.goToMain()
    }

    override fun onAdReceive(adSuyiAdInfo: ADSuyiAdInfo) {
        Log.d(
                "SplashActivity",
                "广告获取成功回调... "
        )
    }

    override fun onAdSkip(adSuyiAdInfo: ADSuyiAdInfo) {
        Log.d(
                "SplashActivity",
                "广告跳过回调，不一定准确，埋点数据仅供参考... "
        )
    }
}
