package app.dialog

import android.view.View

/**
 * Cancels the search result dialog, behaving exactly like the close button.
 */
class CancelClickListener(val dialog1: SearchResultDialog) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Shares checkAndDismiss with the close button, so both dismiss identically.
        dialog1.checkAndDismiss()
    }

}
