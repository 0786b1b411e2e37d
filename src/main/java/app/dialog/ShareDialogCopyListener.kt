package app.dialog

import android.view.View
import app.util.ClipboardUtils
import f.b.a.b.Pa
import f.b.a.b.pb

class ShareDialogCopyListener(private val dialog: ShareDialog) : View.OnClickListener {

    /**
     * Copies the share URL, saves it under "clipText", shows a prompt, then dismisses.
     */
    override fun onClick(v: View?) {
        ClipboardUtils.copy(dialog.getShareUrl())
        Pa.c().b("clipText", dialog.getShareUrl())
        pb.b("复制成功")
        dialog.dismiss()
    }
}
