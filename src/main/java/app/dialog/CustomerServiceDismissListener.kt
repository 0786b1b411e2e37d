/*
 * Dismisses the given CustomerServicePopup when its view is clicked.
 */
package app.dialog

import android.view.View

class CustomerServiceDismissListener(private val dialog: CustomerServicePopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
