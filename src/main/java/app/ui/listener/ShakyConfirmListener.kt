package app.ui.listener

import com.rendalio.misu.activity.ShakyActivity
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.util.ShopLinkOpener

/**
 * When the popup's confirm button is pressed, passes the ShakyActivity to
 * ShopLinkOpener.submitSignInfo.
 */
class ShakyConfirmListener(private val ui: ShakyActivity) : OnConfirmListener {
    override fun onConfirm() {
        ShopLinkOpener.submitSignInfo(ui)
    }
}
