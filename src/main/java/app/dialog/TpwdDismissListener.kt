package app.dialog

import android.view.View

/**
 * Closes the given ShakyDialog on any click (its ivClose).
 */
class TpwdDismissListener(val dialog: ShakyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
