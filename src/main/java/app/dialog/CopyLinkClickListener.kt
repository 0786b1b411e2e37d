/*
 * Copies the trimmed text of the dialog's etTurnLink field to the clipboard, then shows a long
 * toast.
 */
package app.dialog

import android.view.View
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

class CopyLinkClickListener(private val inputDialog: TurnChainResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = inputDialog.etTurnLink
        val url = input?.text.toString().trim()
        ClipboardUtils.copyText(url)
        ToastUtils.showLong("链接已经复制到剪贴板")
    }
}
