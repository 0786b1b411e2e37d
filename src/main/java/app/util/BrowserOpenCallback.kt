/*
 * Handles the response to the link-conversion request sent by MessageRouter.openTpwdBrowser and
 * opens the converted address from entify.result.url. The type string given at construction picks
 * the opener, and it uses the same open_type values as the router's browser branches. hostContext
 * launches the screen, and title is passed on only to the in-app webview. A type that matches no
 * branch does nothing. A business error shows either a confirm dialog for one specific server
 * message or a long toast with that message.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.activity.WebviewActivity
import com.rendalio.misu.entity.TPWDEntify

/**
 * 使用TPWD打开不同浏览器
 */
class BrowserOpenCallback(val hostContext: Context, private val type: String, private val title: String, context: Context) : BaseObserver<TPWDEntify>(context) {

    /**
     * Both BaseObserver hooks are answered false here, so any base behaviour they gate is switched
     * off for this request.
     */
    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun onSuccess(entify: TPWDEntify?) {
        when (type) {
            "jd_browser" -> {
                // Here hostContext must be a BaseActivity. The other shop openers below only need
                // an Activity, and the plain webview branch accepts any Context.
                ShopLinkOpener.openJdLink(hostContext as BaseActivity, entify!!.result.url)
            }

            "native_browser" -> {
                WebviewActivity.startPlainWebview(hostContext, entify!!.result.url, title)
            }

            "tb_browser" -> {
                ShopLinkOpener.openTaobaoUrl(hostContext as Activity, entify!!.result.url)
            }

            "pdd_browser" -> {
                ShopLinkOpener.openPinduoduoLink(hostContext as Activity, entify!!.result.url)
            }

            "vip_browser" -> {
                ShopLinkOpener.openVipshopLink(hostContext as Activity, entify!!.result.url)
            }

            "external_browser" -> {
                // If the converted url is null, the method returns without starting anything.
                if (entify!!.result.url == null) return
                val intent = Intent()
                if (entify!!.result.url == null || entify.result.url.startsWith("http") || entify.result.url.startsWith("file:///")) {
                    intent.data = Uri.parse(entify.result.url)
                } else {
                    intent.data = Uri.parse("https://" + entify.result.url)
                }
                // This is an implicit VIEW intent with no explicit component, so the system
                // resolves which installed app handles the URI.
                intent.action = "android.intent.action.VIEW"
                hostContext.startActivity(intent)
            }
        }
    }

    override fun handleBusinessError(entify: TPWDEntify?) {
        // The message is compared by exact text. Only that one message shows the confirm dialog,
        // with the custom dialog_confirm layout and the cancel button kept visible. Every other
        // message falls through to a long toast.
        if (TextUtils.equals("未拼多多授权备案", entify!!.message)) {
            XPopup.Builder(hostContext).asConfirm("您当前还未进行拼多多授权\n授权成功才可正常下单或分享", null, "取消", "前往授权",
                    ConfirmClickListener(this), CancelClickListener, false, R.layout.dialog_confirm).show()
        } else {
            ToastUtils.showLong(entify.message)
        }
    }
}
