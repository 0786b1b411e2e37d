/*
 * Share handler that passes the ReceiveCashDialog's stored activity, link, title, content, URL and
 * codes to its share method, targeting WeChat Moments.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.dialog.ReceiveCashDialog
import com.umeng.socialize.bean.SHARE_MEDIA

internal class WeChatCircleShareListener(private val dialog: ReceiveCashDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.share(dialog.activity, dialog.link, dialog.title, dialog.content, dialog.url,SHARE_MEDIA.WEIXIN_CIRCLE, dialog.code,dialog.typecode)
    }

}
