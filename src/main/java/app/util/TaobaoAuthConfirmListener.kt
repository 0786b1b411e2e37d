/*
 * An XPopup confirm listener that opens the authorization webview through WebviewActivity, using
 * the context given at construction.
 */
package app.util

import android.content.Context
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.rendalio.misu.activity.WebviewActivity

/**
 * 淘宝授权确认监听器
 */
class TaobaoAuthConfirmListener(private val context: Context) : OnConfirmListener {
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(context)
    }
}
