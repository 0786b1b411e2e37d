/*
 * Sends any click on its view to the search result dialog's checkAndDismiss.
 */
package app.dialog

import android.view.View

class CancelClickListener(val dialog: SearchResultDialog) : View.OnClickListener{

    override fun onClick(view: View?) {
        dialog.checkAndDismiss()
    }

}
