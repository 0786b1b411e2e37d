/*
 * Click handler that only dismisses the dialog it holds and ignores the clicked view.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View

class DialogCancelListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
