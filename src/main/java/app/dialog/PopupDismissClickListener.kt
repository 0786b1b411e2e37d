/*
 * Closes the given PosterPopup on any click.
 */
package app.dialog

import android.view.View

internal class PopupDismissClickListener(private val popup: PosterPopup) : View.OnClickListener{
    override fun onClick(v: View) {
        popup.dismiss()
    }
}
