/*
 * Click handler that opens the TPWDEntify result URL through ShopLinkOpener.openPinduoduoLink,
 * using the owning callback's activity.
 */
package app.ui.listener

import android.view.View
import app.util.ShopLinkOpener
import com.rendalio.misu.entity.TPWDEntify

class PddCopyClickListener(
    val owner: ShakyTpwdResultCallback,
    val tpwdEntity: TPWDEntify
) : View.OnClickListener {

    override fun onClick(view: View) {
        ShopLinkOpener.openPinduoduoLink(owner.activity, tpwdEntity.result.url)
    }
}
