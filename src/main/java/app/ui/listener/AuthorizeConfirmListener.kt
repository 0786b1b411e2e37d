package app.ui.listener

import com.rendalio.misu.activity.WebviewActivity
import f.q.b.e.c_2

/**
 * Confirm action of the authorization dialog. It opens the authorization web page from the owner's
 * activity.
 */
class AuthorizeConfirmListener(val owner: TurnChainResultCallback) : c_2 {
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(owner.activity)
    }
}
