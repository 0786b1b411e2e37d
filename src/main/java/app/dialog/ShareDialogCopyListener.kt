/*
 * Copies the dialog's share URL to the clipboard, saves the same URL under "clipText", toasts,
 * then dismisses.
 */
package app.dialog

import android.view.View
import app.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils

class ShareDialogCopyListener(private val dialog: ShareDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        ClipboardUtils.copy(dialog.getShareUrl())
        SPUtils.getInstance().put("clipText", dialog.getShareUrl())
        ToastUtils.showLong("复制成功")
        dialog.dismiss()
    }
}
