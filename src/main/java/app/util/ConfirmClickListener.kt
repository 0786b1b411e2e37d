package app.util

import com.lxj.xpopup.interfaces.OnConfirmListener

class ConfirmClickListener(val host: BrowserOpenCallback) : OnConfirmListener {

    /**
     * Confirm submits sign info using the host's hostContext.
     */
    override fun onConfirm() {
        ShopLinkOpener.submitSignInfo(host.hostContext)
    }
}
