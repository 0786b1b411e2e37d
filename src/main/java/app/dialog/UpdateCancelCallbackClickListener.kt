/*
 * Cancel handler that clears isShown, closes the update dialog and then runs the caller's cancel
 * callback.
 */
package app.dialog

import android.view.View

internal class UpdateCancelCallbackClickListener(
    private val dialog: UpdateAppDialog,
    private val onCancell: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.isShown = false
        dialog.dismiss()
        onCancell()
    }
}
