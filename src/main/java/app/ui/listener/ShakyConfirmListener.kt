package app.ui.listener

import com.rendalio.misu.activity.ShakyActivity
import f.q.b.e.c_2
import app.util.ShopLinkOpener

/**
 * Confirming submits the sign info for this screen.
 */
class ShakyConfirmListener(private val ui: ShakyActivity) : c_2 {
    override fun onConfirm() {
        ShopLinkOpener.submitSignInfo(ui)
    }
}
