/*
 * Observer for a receive-cash request: success opens ReceiveCashActivity, a business error shows
 * the entity's message as a long toast, and both cases dismiss the host's dialog.
 */
package app.dialog

import android.content.Context
import app.net.BaseObserver
import com.rendalio.misu.activity.ReceiveCashActivity
import com.rendalio.misu.entity.ReceiveCashEntity
import com.blankj.utilcode.util.ToastUtils

internal class ReceiveCashCallback constructor(
    private val host: BeanClickListener,
    context: Context
) :
    BaseObserver<ReceiveCashEntity>(context) {
    override fun onSuccess(entity: ReceiveCashEntity?) {
        val dialog = host.dialog
        val context: Context = dialog.context
        // The activity is started from the dialog's context before the dialog is dismissed.
        ReceiveCashActivity.start(context)
        host.dialog.dismiss()
    }

    override fun handleBusinessError(entity: ReceiveCashEntity?) {
        // A null entity throws here, before any toast is shown or the dialog is dismissed.
        if (entity == null) {
            throw NullPointerException()
        }
        ToastUtils.showLong(entity.message)
        host.dialog.dismiss()
    }

}
