/*
 * Shows a received amount in a dialog with a close icon and a button that opens ProfittoActivity
 * through ProfitClickListener. showMoney shows the dialog first, then writes the amount into its
 * text view.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class ReceiveSuccessDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(ActivityUtils.getTopActivity(),R.layout.dialog_receive_success,null)
        val dismiss = view.findViewById<View>(R.id.ivCloseDilaog)
        dismiss.setOnClickListener(ReceiveSuccessDismissListener(this))
        val success = view.findViewById<View>(R.id.tvsuccess)
        success.setOnClickListener(ProfitClickListener)
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // These attributes are fetched before super.show() and are changed and reapplied only
        // after it.
        var attributes = window!!.attributes
        super.show()
        // Nine tenths of the screen width: 1080/10*9 = 972 px.
        attributes.width = ScreenUtils.getScreenWidth() / 10 * 9
        window!!.attributes = attributes
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // lift the dialog 50dp above the centre
        attributes = window?.attributes
        attributes?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = attributes
    }

    fun showMoney(money:String){
        show()
        // The cast throws if tvMoney is missing from the layout, and show() has already set the
        // content view.
        val tvMoney = findViewById<View>(R.id.tvMoney) as TextView
        tvMoney.text = money
    }
}
