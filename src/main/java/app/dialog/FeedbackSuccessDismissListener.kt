/*
 * Closes the feedback success dialog when its view is clicked.
 */
package app.dialog

import android.view.View

class FeedbackSuccessDismissListener(private val dialog: FeedbackSuccessDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
