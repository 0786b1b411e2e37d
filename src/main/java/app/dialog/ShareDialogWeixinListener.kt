/*
 * Shares the dialog's URL, title and picture to WeChat with an empty description, then dismisses
 * the dialog.
 */
package app.dialog

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.util.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialogWeixinListener(private val dialog: ShareDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This requires the dialog's context to be a ContextWrapper whose base context is an
        // Activity. Otherwise the casts throw ClassCastException.
        val context = dialog.context as ContextWrapper
        ShareHelper.share2(context.baseContext as Activity, dialog.getShareUrl(), dialog.getShareTitle(), "", dialog.getSharePic(), SHARE_MEDIA.WEIXIN)
        dialog.dismiss()
    }
}
