/*
 * Confirm handler for NewcomerDialog that runs the dialog's showGoodDetail callback and then
 * closes it.
 */
package app.dialog

import android.view.View

internal class ConfirmListener(private val dialog: NewcomerDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The callback runs before dismiss, while the dialog is still showing.
        dialog.showGoodDetail()
        dialog.dismiss()
    }

}
