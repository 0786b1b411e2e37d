/*
 * Handles the cash-activity response from MessageRouter.loadSignInfo. Success opens
 * ReceiveCashActivity without reading the body, and a business error shows the server message as a
 * long toast. The error-view and empty-check hooks both answer false.
 */
package app.util

import android.content.Context
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import com.rendalio.misu.activity.ReceiveCashActivity
import com.rendalio.misu.entity.ReceiveCashEntity

class ReceiveCashCallback(private val hostContext: Context, context: Context) : BaseObserver<ReceiveCashEntity>(context) {
    override fun onSuccess(entity: ReceiveCashEntity?) {
        ReceiveCashActivity.start(hostContext)
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun handleBusinessError(entity: ReceiveCashEntity?) {
        ToastUtils.showLong(entity?.message)
    }
}
