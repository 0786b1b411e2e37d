/*
 * Opens WebviewActivity's authorization flow when the user confirms a popup.
 */
package app.ui.listener

import com.rendalio.misu.activity.ShakyActivity
import com.rendalio.misu.activity.WebviewActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class WebviewOpenConfirmListener(private val activity: ShakyActivity) : OnConfirmListener {
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(activity)
    }
}
