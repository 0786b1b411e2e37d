/*
 * A dialog that converts a link through the changeLink API and shows whether the conversion
 * worked. When the user is logged in, convertLink sends the request and passes the response to
 * TpwdConvertCallback together with the original link; otherwise it opens login. showResult opens
 * the dialog and then fills it. On success it shows the converted code or URL; on failure it shows
 * the original link with the retry button. The view fields are looked up in showResult, so they
 * stay null until its first call.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.entity.RequestTPWD
import com.rendalio.misu.entity.TPWDEntify
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.net.ApiClient

/**
 * 转链结果
 */
class TurnChainResultDialog(context: Context) : Dialog(context) {
    var ivTurnChainResult: ImageView? = null
    var tvTurnChainResult: TextView? = null
    var llInputLink: LinearLayout? = null
    var etTurnLink: EditText? = null
    var llSuccess: LinearLayout? = null
    var tvSuccessAgain: TextView? = null
    var tvCopyLink: TextView? = null
    var tvFailureAgain: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the top activity as context and no parent; the content is set only when
        // the dialog is first shown.
        val inflate = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_turn_chain_result, null)
        inflate.findViewById<View>(R.id.ivClose)
            .setOnClickListener(DismissDialogClickListener(this))
        setContentView(inflate)
        // Outside touches do not close the dialog; the back key is not blocked here.
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        val dialogWindow = window!!
        // The attributes object is taken before super.show(), which runs onCreate on the first
        // show, and it is written back afterwards.
        val lp = dialogWindow.attributes
        super.show()
        // Integer math: on a 1080-px screen, 1080 / 10 * 9 = 972 px. On a 1085-px screen it is
        // also 108 * 9 = 972, because the division truncates first.
        lp.width = ScreenUtils.getScreenWidth() / 10 * 9
        window!!.attributes = lp
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window?.attributes
        // A negative y moves the centred window up by 50 dp.
        layoutParams?.y = -SizeUtils.dp2px(50f)
        window!!.attributes = layoutParams
    }

    // 显示待转链链接
    fun showPendingLink(link: String) {
        // Has an effect only after showResult has looked the views up; before that, the safe calls
        // do nothing.
        etTurnLink?.setText(link)
        tvTurnChainResult?.text = "待转链链接"
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    fun showResult(bean: TPWDEntify, turnlink: String) {
        // show() must come first because it triggers onCreate, which sets the content view that
        // the lookups below search.
        show()

        ivTurnChainResult = findViewById(R.id.ivTurnChainResult)
        tvTurnChainResult = findViewById(R.id.tvTurnChainResult)
        llInputLink = findViewById(R.id.llInputLink)
        etTurnLink = findViewById(R.id.etTurnLink)
        llSuccess = findViewById(R.id.llSuccess)
        tvSuccessAgain = findViewById(R.id.tvSuccessAgain)
        tvCopyLink = findViewById(R.id.tvCopyLink)
        tvFailureAgain = findViewById(R.id.tvFailureAgain)

        // Success needs both code "0" and a non-null result. Anything else, including code "0"
        // with no result, takes the failure branch.
        if (TextUtils.equals(bean.code, "0") && bean.result != null) {
            // success
            llSuccess?.setVisibility(View.VISIBLE)
            tvFailureAgain?.setVisibility(View.GONE)
            ivTurnChainResult?.setImageResource(R.mipmap.icon_turn_title_success)
            tvTurnChainResult?.text = "转链接成功"
            tvTurnChainResult?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_232323))
            etTurnLink?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_232323))
            // The long code wins when it has non-blank text; otherwise the result's url is shown.
            if (bean.result.long_tpwd_code != null && bean.result.long_tpwd_code.isNotBlank()) {
                etTurnLink?.setText(bean.result.long_tpwd_code)
            } else {
                etTurnLink?.setText(bean.result.url)
            }
        } else {
            // fail
            llSuccess?.setVisibility(View.GONE)
            tvFailureAgain?.setVisibility(View.VISIBLE)
            ivTurnChainResult?.setImageResource(R.mipmap.icon_turn_title_failer)
            tvTurnChainResult?.text = "转链接失败，请重试"
            tvTurnChainResult?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_888888))
            etTurnLink?.setTextColor(ActivityUtils.getTopActivity().resources.getColor(R.color.color_cc1102))
            // On failure the original input link is shown again so it can be retried.
            etTurnLink?.setText(turnlink)
        }
        // Listeners are reattached on every call, replacing the previous ones.
        llInputLink?.setOnClickListener(ClearTextClickListener(this))
        tvSuccessAgain?.setOnClickListener(InputConfirmClickListener(this))
        tvCopyLink?.setOnClickListener(CopyLinkClickListener(this))
        tvFailureAgain?.setOnClickListener(InputConfirmAltClickListener(this))
    }

    /**
     *  转链
     */
    fun convertLink(link: String) {
        // When not logged in, no request is made; the login screen opens for a result and a toast
        // asks the user to log in.
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance().apiService
                .changeLink(RequestTPWD(link, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TpwdConvertCallback(this, link, ActivityUtils.getTopActivity()))
        } else {
            LoginActivity.startActivityForResult(ActivityUtils.getTopActivity())
            ToastUtils.showShort("请先登录")
        }
    }
}
