/*
 * Passes the trimmed etTurnLink text to the dialog's convertLink; a null field passes the text
 * "null".
 */
package app.dialog

import android.view.View

class InputConfirmClickListener(private val inputDialog: TurnChainResultDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = inputDialog.etTurnLink
        val url = input?.text.toString().trim()
        inputDialog.convertLink(url)
    }
}
