/*
 * Dismisses the find-order dialog on click, the same as the close button.
 */
package app.dialog

import android.view.View

class FindOrderLookAgainListener(private val dialog: FindOrderDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
