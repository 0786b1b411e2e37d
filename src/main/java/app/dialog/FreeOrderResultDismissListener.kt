package app.dialog

import android.view.View

/**
 * The close button only dismisses; no request is sent.
 */
class FreeOrderResultDismissListener(private val dialog: FreeOrderResultDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
