/*
 * Click handler that opens entity.result.url through ShopLinkOpener, using the activity held by
 * the ShakyTpwdResultCallback host.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.entity.TPWDEntify
import app.util.ShopLinkOpener

// 打开链接
class TpwdOpenWebListener(
    private val host: ShakyTpwdResultCallback,
    private val entity: TPWDEntify,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ShopLinkOpener.openTaobaoUrl(host.activity, entity.result.url)
    }
}
