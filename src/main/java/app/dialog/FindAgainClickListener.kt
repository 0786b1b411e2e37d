/*
 * Dismisses the given NoFindOrderDialog when its view is clicked.
 */
package app.dialog

import android.view.View

class FindAgainClickListener(private val dialog: NoFindOrderDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
