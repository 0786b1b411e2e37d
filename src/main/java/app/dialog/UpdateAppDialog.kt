/*
 * An update prompt that shows a version name and feature notes, and can hide its cancel button for
 * forced updates. isShown is set in show() and cleared by UpdateDismissListener on any dismiss, so
 * callers can tell whether the prompt is open. showUpdate and the other view methods look views up
 * in the content set in onCreate, so show() must have run first. The confirm button opens the app
 * store and leaves the dialog open.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.rendalio.misu.R
import com.rendalio.misu.entity.CheckUpdateResultEntity

class UpdateAppDialog(context: Context) : Dialog(context) {
    var isShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_update_app_tip, null)

        inflate.findViewById<TextView>(R.id.tvBtnCancell)
            .setOnClickListener(UpdateCancelClickListener(this))
        inflate.findViewById<TextView>(R.id.tvBtnConfirm)
            .setOnClickListener(UpdateConfirmClickListener(this))
        // Any dismiss, whether by button or by code, clears isShown through this listener.
        setOnDismissListener(UpdateDismissListener(this))
        inflate.findViewById<TextView>(R.id.tvUpdateContent).movementMethod =
            ScrollingMovementMethod.getInstance()
        // The notes scroll inside the text view, and the scrollbar stays visible.
        inflate.findViewById<TextView>(R.id.tvUpdateContent).isScrollbarFadingEnabled = false
        setContentView(inflate)
        // Neither the back key nor outside touches close it, so only the buttons or code can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        isShown = true
        val dialogWindow = window!!
        val lp = dialogWindow.attributes
        super.show()
        // On a 1080-px screen, 1080 / 5 * 4 = 864 px; the division truncates before the multiply.
        lp.width = ScreenUtils.getScreenWidth() / 5 * 4
        window!!.attributes = lp
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * 展示更新资源
     */
    fun showUpdate(checkUpdateResult: CheckUpdateResultEntity.Result) {
        // show() comes first so that onCreate has set the content the lookups below need.
        show()
        if (checkUpdateResult.upgrade == "2") { // 强制更新
            hideCancelButton()
        }
        findViewById<TextView>(R.id.tvVersionName).text = checkUpdateResult.version
        findViewById<TextView>(R.id.tvUpdateContent).text = checkUpdateResult.features
    }

    /**
     * 隐藏取消按钮
     */
    fun hideCancelButton() {
        findViewById<TextView>(R.id.tvBtnCancell).visibility = View.GONE
        // The divider is hidden together with the cancel button.
        findViewById<View>(R.id.vDivider).visibility = View.GONE
    }

    /**
     * 更改取消按钮行为
     */
    fun setCancelAction(cancell: () -> Unit) {
        // Replaces the default cancel listener. Call it only after show(), because the button is
        // looked up in the created content.
        findViewById<TextView>(R.id.tvBtnCancell).setOnClickListener(
            UpdateCancelCallbackClickListener(this, cancell)
        )
    }
}
