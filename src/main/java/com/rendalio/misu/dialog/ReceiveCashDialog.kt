package com.rendalio.misu.dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.dialog.DismissCallbackListener
import app.dialog.WeChatCircleShareListener
import app.dialog.WeChatShareListener
import app.util.ShareHelper
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.rendalio.misu.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Bottom share sheet of the cash and free-order activities: shares the activity page, carrying
 * the user's invite code and the activity type, to a WeChat friend or to the moments.
 */
class ReceiveCashDialog(
    val activity: Activity,
    val link: String?,
    val content: String?,
    val url: String?,
    val title: String?,
    val code: String?,
    val typecode: String?
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_receive_cash
    }

    override fun getPopupHeight(): Int {
        return ScreenUtils.getAppScreenHeight() * 3 / 10
    }

    override fun onCreate() {
        super.onCreate()
        rootView?.findViewById<RelativeLayout>(R.id.rlClose)?.setOnClickListener(DismissCallbackListener(this))
        rootView?.findViewById<LinearLayout>(R.id.llWechatFriends)?.setOnClickListener(WeChatShareListener(this))
        rootView?.findViewById<LinearLayout>(R.id.llWechatCircle)?.setOnClickListener(WeChatCircleShareListener(this))
    }

    fun close() {
        dismiss()
    }

    /**
     * Shares link, with code and typecode added as query parameters, under the given title and
     * content with the image at url as thumbnail.
     */
    fun share(activity: Activity, link: String?, title: String?, content: String?, url: String?, media: SHARE_MEDIA, code: String?, typecode: String?) {
        val base = link ?: ""
        val target = base + (if (base.contains("?")) "&" else "?") + "code=" + (code ?: "") + "&type=" + (typecode ?: "")
        ShareHelper.share2(activity, target, title, content, url, media)
        dismiss()
    }
}
