/*
 * Click handler that dismisses the ReceiveSuccessDialog it was built with.
 */
package app.dialog

import android.view.View

class ReceiveSuccessDismissListener(private val dialog: ReceiveSuccessDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
