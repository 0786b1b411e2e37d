/*
 * Closes the poster popup, then reports the adapter's selected position to the popup's listener.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.adapter.ChangePosterAdapter

internal class PosterConfirmClickListener(
    private val popup: PosterPopup,
    private val adapter: ChangePosterAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        popup.listener.onPosterSelected(adapter.getSelectedPosition())
    }
}
