/*
 * Opens SubmitOrderActivity with the dialog's context and retryCount, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.SubmitOrderActivity

class ManualFindClickListener(private val dialog: NoFindOrderDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        SubmitOrderActivity.start(dialog.context, dialog.retryCount)
        dialog.dismiss()
    }
}
