/*
 * Shows a red-packet dialog sized like the other dialogs. showSuccess fills in name and avatar and
 * binds the open button with a code. showFailure hides the first block and shows a message.
 * requestShareCount posts the share count when logged in, and its RedBagCallback gets this dialog
 * on the main thread. Otherwise it sends the user to login. The companion functions expose the two
 * private methods to listeners.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.entity.RequestShareCount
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
 * Des：领取红包
 */
class RedPageDialog(context: Context) : Dialog(context) {
    companion object {
        /**
         * Gives listeners access to the private share-count request and passes postion through
         * unchanged, even when it is null.
         */
        fun requestShareCountFor(dialog: RedPageDialog, postion: String?) {
            dialog.requestShareCount(postion)
        }

        fun copyToClipboardFor(dialog: RedPageDialog) {
            dialog.copyToClipboard()
        }
    }

    override fun show() {
        val lp = window!!.attributes
        super.show()
        // With a 720 px screen: 720 / 10 = 72, then 72 * 9 = 648.
        lp.width = ScreenUtils.getScreenWidth() / 10 * 9//设置宽度
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val params = window?.attributes
        // A negative y lifts the dialog above its centred position by ConvertUtils.dp2px(50f).
        params?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = params
    }

    /**
     * show() comes first so that ivHead, tvName and tvBtn exist. The code goes only to the open
     * listener.
     */
    fun showSuccess(name: String, avatar: String, code: String) {
        this@RedPageDialog.show()
        ImageLoader2.loadImage(ActivityUtils.getTopActivity(), avatar, findViewById<ImageView>(R.id.ivHead))
        findViewById<TextView>(R.id.tvName).text = name
        findViewById<TextView>(R.id.tvBtn).setOnClickListener(RedBagOpenListener(this, code))
    }


    /**
     * Only rlFirst is hidden, and the message replaces it in tvFailure.
     */
    fun showFailure(msg: String) {
        this@RedPageDialog.show()
        findViewById<RelativeLayout>(R.id.rlFirst).visibility = View.GONE
        findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvFailure).text = msg
    }

    /**
     * A null postion is still wrapped and sent in RequestShareCount.
     */
    private fun requestShareCount(postion: String?) {
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance().getApiService().postShareCount(RequestShareCount(postion))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RedBagCallback(this@RedPageDialog, ActivityUtils.getTopActivity()))
        } else {
            // When logged out, this starts login from the top activity and toasts, and the dialog
            // stays open.
            LoginActivity.startActivityForResult(ActivityUtils.getTopActivity())
            ToastUtils.showLong("请先登录")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shareView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_redpage, null)
        // v is looked up but never used, so tvBtn gets its listener only in showSuccess.
        val v = shareView.findViewById<TextView>(R.id.tvBtn)

        shareView.findViewById<View>(R.id.ivDialogClose).setOnClickListener(RedBagDismissListener(this))
        // tvsuccess is bound once here, while the close icon gets its own dismiss listener.
        shareView.findViewById<View>(R.id.tvsuccess).setOnClickListener(RedBagProfitListener(this))


        setContentView(shareView)
        setCanceledOnTouchOutside(false)
    }


    /**
     * Saves the clipboard text under "clipText", the same key used by the share copy listener.
     */
    private fun copyToClipboard() {
        SPUtils.getInstance().put("clipText", ClipboardUtils.getText().toString())
        ///刷新保存的数据
    }
}
