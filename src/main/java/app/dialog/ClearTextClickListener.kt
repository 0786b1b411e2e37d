/*
 * Click handler that empties the etTurnLink text of its TurnChainResultDialog, ignoring which view
 * was clicked.
 */
package app.dialog

import android.view.View

class ClearTextClickListener(val dialog: TurnChainResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if etTurnLink is null.
        val et = dialog.etTurnLink!!
        et.text.clear()
    }
}
