/*
 * Shows a feedback success dialog sized to nine tenths of the screen width, centred and raised.
 * onCreate inflates the layout, which closes the dialog from the return button.
 * showWithReturnPosition shows the dialog first and then rebinds that button to open feedback
 * history at a given index.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class FeedbackSuccessDialog (context: Context): Dialog(context) {
    /**
     * Uses the same sizing as the other dialogs: width 1085 / 10 * 9 = 972, centred, lifted by
     * ConvertUtils.dp2px(50f).
     */
    override fun show() {
        // super.show() runs onCreate on the first show, so the content exists before this same
        // attributes object is resized and written back.
        val lp = window!!.attributes
        super.show()
        // Integer division truncates first, e.g. 1083 / 10 = 108, then 108 * 9 = 972.
        lp.width = ScreenUtils.getScreenWidth() / 10 * 9//设置宽度
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = params
    }
    /**
     * Must call show() before the lookup, because the views exist only after onCreate has set the
     * content.
     */
    fun showWithReturnPosition(index: Int){
        this@FeedbackSuccessDialog.show()
        Log.e("int",""+index.toString())
        // Replaces the dismiss listener bound in onCreate, so tvReturn now navigates without
        // closing the dialog.
        findViewById<TextView>(R.id.tvReturn)?.setOnClickListener(FeedbackHistoryClickListener(this@FeedbackSuccessDialog,index))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the top activity's context rather than the dialog's own context.
        val shareView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_feedback_success, null)
        shareView.findViewById<View>(R.id.ivDialogClose).setOnClickListener(ExchangeCloseListener(this))
        shareView.findViewById<View>(R.id.tvReturn).setOnClickListener(FeedbackSuccessDismissListener(this))
        setContentView(shareView)
        setCanceledOnTouchOutside(false)
    }
}
