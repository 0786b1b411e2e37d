package app.dialog

import android.view.View

class ClearTextClickListener(val dialog: TurnChainResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if getLinkInput() returns null.
        val et = dialog.getLinkInput()!!
        et.text.clear()
    }
}
