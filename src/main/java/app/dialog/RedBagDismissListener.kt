/*
 * Click handler that dismisses the RedPageDialog it holds.
 */
package app.dialog

import android.view.View

internal class RedBagDismissListener(private val dialog: RedPageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
