/*
 * Newcomer offer dialog with three actions: a rule page opened in a web view, a confirm button
 * that runs the showGoodDetail callback, and a close icon. Each listener holds the dialog to reach
 * its context, callback or dismiss. showItemTitle shows the dialog and then sets its title text.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils

class NewcomerDialog(context: Context, val showGoodDetail: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_confirm_new_comer, null)
        contentView.findViewById<TextView>(R.id.tvBtnShowRule).setOnClickListener(ShowRuleListener(this))
        contentView.findViewById<TextView>(R.id.tvBtnConfirm).setOnClickListener(ConfirmListener(this))
        contentView.findViewById<ImageView>(R.id.ivCloseDilaog).setOnClickListener(CloseListener(this))
        setContentView(contentView)
        // Outside taps do not close it, but cancelable is left unchanged, so back press still can.
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        // Five sixths of the screen width: 1080/6*5 = 900 px.
        attributes.width = ScreenUtils.getScreenWidth() / 6 * 5
        window!!.attributes = attributes
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showItemTitle(searchText: String) {
        show()
        // The lookup runs after show() because the content view exists only once onCreate has run.
        findViewById<TextView>(R.id.tvItemTitle)?.text = searchText
    }
}
