/*
 * Share handler that passes every share detail from the ReceiveCashDialog's fields to its share
 * method, targeting a WeChat chat.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.dialog.ReceiveCashDialog
import com.umeng.socialize.bean.SHARE_MEDIA

internal class WeChatShareListener(private val dialog: ReceiveCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.share(dialog.activity, dialog.link, dialog.title, dialog.content, dialog.url, SHARE_MEDIA.WEIXIN, dialog.code,dialog.typecode)
    }

}
