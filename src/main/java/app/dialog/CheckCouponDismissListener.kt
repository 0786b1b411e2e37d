/*
 * Click handler that dismisses its CheckCouponDialog, whichever view was clicked.
 */
package app.dialog

import android.view.View

class CheckCouponDismissListener(val dialog: CheckCouponDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
