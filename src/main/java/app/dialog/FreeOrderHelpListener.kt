/*
 * On click, sends the help request for the stored code, then saves the current clipboard text
 * under "clipText".
 */
package app.dialog

import android.view.View

class FreeOrderHelpListener(private val dialog: FreeOrderResultDialog, private val code: String) : View.OnClickListener {
    override fun onClick(v: View) {
        FreeOrderResultDialog.requestFreeOrderFor(dialog, code)
        FreeOrderResultDialog.copyToClipboardFor(dialog)
    }
}
