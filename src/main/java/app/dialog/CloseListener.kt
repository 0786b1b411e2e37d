/*
 * Click handler that dismisses the NewcomerDialog it holds whenever its view is tapped.
 */
package app.dialog

import android.view.View

internal class CloseListener(private val dialog: NewcomerDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
