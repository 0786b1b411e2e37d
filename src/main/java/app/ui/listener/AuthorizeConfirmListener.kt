/*
 * XPopup confirm callback that starts Taobao authorization in WebviewActivity, using the activity
 * of the owning TurnChainResultCallback.
 */
package app.ui.listener

import com.rendalio.misu.activity.WebviewActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class AuthorizeConfirmListener(val owner: TurnChainResultCallback) : OnConfirmListener {
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(owner.activity)
    }
}
