package app.dialog

import android.view.View

/**
 * Dismisses the result dialog held by the callback that created this listener.
 */
class FreeOrderSuccessDismissListener(private val holder: FreeOrderResultCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.resultDialog.dismiss()
    }
}
