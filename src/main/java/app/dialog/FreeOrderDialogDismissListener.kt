/*
 * Closes a FreeOrderDialog when its view is clicked.
 */
package app.dialog

import android.view.View

class FreeOrderDialogDismissListener(private val dialog: FreeOrderDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
