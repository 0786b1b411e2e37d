/*
 * Shows the outcome of a free-order help request in a dialog. showResult shows the dialog and
 * chooses the state by code: "2" shows bean as a failure message, and any other code shows bean as
 * an avatar with a help button. Pressing help calls requestFreeOrder, which needs a login. It
 * subscribes FreeOrderResultCallback, which rewrites this dialog's views on the main thread. The
 * companion functions let listeners reach the two private methods.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.entity.RequestHelpFreeOrder
import app.net.ApiClient
import app.util.ClipboardUtils
import app.util.ImageLoader2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Des：根据code来走不同的状态
 */
class FreeOrderResultDialog(context: Context) : Dialog(context) {
    companion object {
        /**
         * Lets FreeOrderHelpListener call the private request without exposing it.
         */
        fun requestFreeOrderFor(dialog: FreeOrderResultDialog, code: String) {
            dialog.requestFreeOrder(code)
        }

        fun copyToClipboardFor(dialog: FreeOrderResultDialog) {
            dialog.copyToClipboard()
        }
    }

    override fun show() {
        val lp = window!!.attributes
        super.show()
        // Truncating division, e.g. a 1440 px screen gives 144 * 9 = 1296 px.
        lp.width = ScreenUtils.getScreenWidth() / 10 * 9//设置宽度
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = params
    }

    /**
     * Must show first, because onCreate creates the views that the lookups below need.
     */
    fun showResult(bean: String, code: String) {
        this@FreeOrderResultDialog.show()
        // Only the exact string "2" counts as failure, and any other code, including an empty one,
        // takes the help branch.
        if (TextUtils.equals("2", code)) {
            findViewById<RelativeLayout>(R.id.rlFirst).visibility = View.GONE
            findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFailure).text = bean
        } else {
            findViewById<LinearLayout>(R.id.llSuccess).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llStart).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFailure).visibility = View.GONE
            // In this branch bean is treated as an image address for ivHeader.
            ImageLoader2.loadImage(ActivityUtils.getTopActivity(), bean, findViewById<ImageView>(R.id.ivHeader))
            findViewById<TextView>(R.id.tvHelp).setOnClickListener(FreeOrderHelpListener(this, code))
        }
    }


    /**
     * When logged in, the network call runs on the io scheduler and the callback runs on the main
     * thread, where it may touch views. When logged out, no request is sent.
     */
    private fun requestFreeOrder(code: String) {
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance().getApiService().boostFreeOrder(RequestHelpFreeOrder(code))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FreeOrderResultCallback(this, ActivityUtils.getTopActivity()))
        } else {
            // Starts login from the top activity and shows a toast, leaving the dialog open.
            LoginActivity.startActivityForResult(ActivityUtils.getTopActivity())
            ToastUtils.showLong("请先登录")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // btn is looked up but never used, and ivDialogClose is the only control bound here.
        val shareView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_freeorder_result, null)
        val btn = shareView.findViewById<TextView>(R.id.tvBtn)

        shareView.findViewById<View>(R.id.ivDialogClose).setOnClickListener(FreeOrderResultDismissListener(this))


        setContentView(shareView)
        setCanceledOnTouchOutside(false)
    }

    private fun copyToClipboard() {
        // toString() on the clipboard text gives "null" if that text is null.
        SPUtils.getInstance().put("clipText", ClipboardUtils.getText().toString())
        ///刷新保存的数据
    }
}
