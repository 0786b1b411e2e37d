package app.dialog

import android.view.View

class InputConfirmAltClickListener(private val inputDialog: TurnChainResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = inputDialog.etTurnLink
        // If etTurnLink is null, convertLink receives the text "null".
        val url = input?.text.toString().trim()
        inputDialog.convertLink(url)
    }
}
