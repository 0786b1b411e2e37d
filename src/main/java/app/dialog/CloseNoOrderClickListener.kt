/*
 * Closes the NoFindOrderDialog it is given when its view is clicked.
 */
package app.dialog

import android.view.View

class CloseNoOrderClickListener(private val dialog: NoFindOrderDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
