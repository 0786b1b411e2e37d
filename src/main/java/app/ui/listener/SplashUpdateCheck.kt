/*
 * Handles the update check reply on the splash screen by showing UpdateAppDialog when
 * is_need_update is "1". An upgrade value of "2" shows the dialog on every check. Other values
 * show it only when the "update" preferences lack the key that TimeUtils.formatSecondsDate gives
 * for the current time, and that key is then written.
 */
package app.ui.listener

import android.content.Context
import app.dialog.UpdateAppDialog
import app.net.BaseObserver
import app.util.TimeUtils
import com.rendalio.misu.activity.SplashActivity
import com.rendalio.misu.entity.CheckUpdateResultEntity
import com.blankj.utilcode.util.SPUtils

class SplashUpdateCheck(
    private val activity: SplashActivity,
    context: Context
) : BaseObserver<CheckUpdateResultEntity?>(context) {
    
    override fun shouldCheckEmpty(): Boolean = false
    
    override fun shouldShowErrorView(): Boolean = false
    
    override fun onSuccess(getuiCid: CheckUpdateResultEntity?) {
        val result = getuiCid?.result
        
        // Nothing happens once the activity is destroyed, because the reply can arrive after the
        // splash screen has gone.
        if (!activity.isDestroyed && getuiCid != null && result != null) {
            if (result.is_need_update() == "1") {
                SplashActivity.setLoadingDialog(activity, UpdateAppDialog(activity))
                
                if (result.upgrade == "2") {
                    SplashActivity.getLoadingDialog(activity)?.showUpdate(result)
                } else if (!SPUtils.getInstance("update")
                        .getBoolean(TimeUtils.formatSecondsDate(System.currentTimeMillis() / 1000), false)
                ) {
                    // The whole update store is cleared before the current key is written, so only
                    // one date key is ever kept.
                    SPUtils.getInstance("update").clear()
                    SplashActivity.getLoadingDialog(activity)?.showUpdate(result)
                    // Cancelling moves the splash on only when getIsAd is true: to main if the
                    // priviteagree flag is set, otherwise to the guide. The dialog closes in
                    // either case.
                    SplashActivity.getLoadingDialog(activity)?.setCancelAction {
                        if (SplashActivity.getIsAd(activity)) {
                            if (SPUtils.getInstance().getBoolean("priviteagree")) {
                                SplashActivity.goMain(activity)
                            } else {
                                SplashActivity.goGuide(activity)
                            }
                        }
                        SplashActivity.getLoadingDialog(activity)?.dismiss()
                    }
                    SPUtils.getInstance("update").put(TimeUtils.formatSecondsDate(System.currentTimeMillis() / 1000), true)
                }
            }
        }
    }
}
