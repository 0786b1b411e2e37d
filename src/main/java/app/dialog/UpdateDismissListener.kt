/*
 * Clears the update dialog's isShown flag whenever that dialog is dismissed.
 */
package app.dialog

import android.content.DialogInterface

internal class UpdateDismissListener(private val dialog: UpdateAppDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // this.dialog is the UpdateAppDialog field; the dialog parameter is only the
        // DialogInterface.
        this.dialog.isShown = false
    }
}
