/*
 * Click handler that opens the TPWDEntify result URL through ShopLinkOpener.openJdLink, using the
 * owning callback's activity.
 */
package app.ui.listener

import android.view.View
import app.util.ShopLinkOpener
import com.rendalio.misu.entity.TPWDEntify

class CopyUrlClickListener(
    val owner: ShakyTpwdResultCallback,
    val tpwdEntity: TPWDEntify
) : View.OnClickListener {

    override fun onClick(view: View) {
        ShopLinkOpener.openJdLink(owner.activity, tpwdEntity.result.url)
    }
}
