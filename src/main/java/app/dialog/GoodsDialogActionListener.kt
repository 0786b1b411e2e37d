package app.dialog

import android.view.View

class GoodsDialogActionListener(private val owner: GoodShareDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Opens the goods detail through the owner, which then checks the coupon.
        owner.goToDetail()
    }
}
