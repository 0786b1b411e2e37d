/*
 * Open handler that requests a share count for the coupon code and then copies to the clipboard,
 * both through RedPageDialog.
 */
package app.dialog

import android.view.View

internal class RedBagOpenListener(private val dialog: RedPageDialog, private val couponCode: String?) :
 View.OnClickListener {
    override fun onClick(v: View?) {
        RedPageDialog.requestShareCountFor(dialog, couponCode)
        RedPageDialog.copyToClipboardFor(dialog)
    }

}
