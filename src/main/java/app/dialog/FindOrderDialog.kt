/*
 * Shows a message with three buttons. Close and look-again only dismiss the dialog. Show-order
 * opens the order screen and then dismisses. The message is fixed at construction, and onCreate
 * writes it once when the dialog is first shown. show() then makes the window background
 * transparent so that only the layout is drawn.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils

class FindOrderDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shareView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_find_order, null)
        val tv = shareView.findViewById<TextView>(R.id.tvDialogContent)
        tv.text = message
        shareView.findViewById<View>(R.id.ivClose).setOnClickListener(FindOrderDismissListener(this))
        shareView.findViewById<View>(R.id.tvBtnLookAgain).setOnClickListener(FindOrderLookAgainListener(this))
        shareView.findViewById<View>(R.id.tvBtnShowOrder).setOnClickListener(FindOrderShowOrderListener(this))


        setContentView(shareView)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
