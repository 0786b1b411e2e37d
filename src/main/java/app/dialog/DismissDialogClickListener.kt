/*
 * Click handler that dismisses its TurnChainResultDialog, whichever view was clicked.
 */
package app.dialog

import android.view.View

class DismissDialogClickListener(val dialog: TurnChainResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
