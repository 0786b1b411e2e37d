/*
 * Click handler that makes the owning GoodShareDialog run its coupon check.
 */
package app.dialog

import android.view.View

class GoodsDialogCloseListener(private val owner: GoodShareDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.checkCoupon()
    }
}
