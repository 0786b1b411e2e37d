/*
 * Closes the share dialog when its view is clicked.
 */
package app.dialog

import android.view.View

class ShareDialogDismissListener(private val dialog: ShareDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
