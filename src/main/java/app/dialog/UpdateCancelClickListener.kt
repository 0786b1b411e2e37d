/*
 * Default cancel handler: it only closes the update dialog, and UpdateDismissListener then clears
 * isShown.
 */
package app.dialog

import android.view.View

internal class UpdateCancelClickListener(private val dialog: UpdateAppDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
