/*
 * Closes the find-order dialog when its view is clicked.
 */
package app.dialog

import android.view.View

class FindOrderDismissListener(private val dialog: FindOrderDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
