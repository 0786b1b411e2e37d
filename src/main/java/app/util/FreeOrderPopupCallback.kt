/*
 * Subscriber for the settings request that PushInitializer.postSignIn sends. On success it opens
 * FreeOrderDialog on the current top activity with the result's freeOrderRecordPopup. It returns
 * false from both BaseObserver hooks it overrides.
 */
package app.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.entity.SettingResultEntity
import app.dialog.FreeOrderDialog
import app.net.BaseObserver

class FreeOrderPopupCallback(val context2: Context, context: Context) : BaseObserver<SettingResultEntity>(context) {
    override fun shouldShowErrorView(): Boolean = false
    override fun shouldCheckEmpty(): Boolean = false


    override fun onSuccess(entity: SettingResultEntity?) {
        //弹免单popup
        val showPopup = FreeOrderDialog(ActivityUtils.getTopActivity())
        if (!showPopup.isShowing) {
            val popup = entity?.result
            // A success with a null result skips the popup.
            if (popup != null) showPopup.showFreeOrder(popup.freeOrderRecordPopup)
        }

    }

    /**
     * Empty body: business errors produce no UI from this class.
     */
    override fun handleBusinessError(entity: SettingResultEntity?) {

    }
}
