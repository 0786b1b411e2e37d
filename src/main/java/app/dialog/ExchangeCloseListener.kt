/*
 * Click handler that dismisses the FeedbackSuccessDialog passed to it.
 */
package app.dialog

import android.view.View

class ExchangeCloseListener(private val dialog:FeedbackSuccessDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
