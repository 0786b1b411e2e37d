/*
 * A dialog for an order that was not found, with close, find-again and manual-find buttons.
 * onCreate wires each button to its own listener, and every listener dismisses the dialog.
 * ManualFindClickListener also opens SubmitOrderActivity. Back can still cancel the dialog, but an
 * outside touch cannot.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.R

class NoFindOrderDialog(context: Context, private val findOrder: () -> Unit) : Dialog(context) {

    /**
     * Passed to SubmitOrderActivity on manual find; this class sets it to 1 and never changes it.
     */
    var retryCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_no_find_order, null)
        view.findViewById<View>(R.id.ivClose).setOnClickListener(CloseNoOrderClickListener(this))
        view.findViewById<View>(R.id.tvBtnFindAgain).setOnClickListener(FindAgainClickListener(this))
        view.findViewById<View>(R.id.tvBtnManulFind).setOnClickListener(ManualFindClickListener(this))
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Shows first because the content view exists only after onCreate; the non-null lookup would
     * throw before that.
     */
    fun showMessage(message: String) {
        show()
        findViewById<TextView>(R.id.tvDialogContent).text = message
    }
}
