package app.ui.listener

import com.rendalio.misu.activity.ShakyActivity
import com.rendalio.misu.activity.WebviewActivity
import f.q.b.e.c_2

class WebviewOpenConfirmListener(private val activity: ShakyActivity) : c_2 {
    /**
     * Confirming opens the authorization web page from the shaky screen.
     */
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(activity)
    }
}
