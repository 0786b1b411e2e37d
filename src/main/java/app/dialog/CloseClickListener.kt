package app.dialog

import android.view.View

/**
 * Closes the search result dialog through its own checkAndDismiss.
 */
class CloseClickListener(val dialog1: SearchResultDialog) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Goes through checkAndDismiss, the same path as the cancel button.
        dialog1.checkAndDismiss()
    }

}
