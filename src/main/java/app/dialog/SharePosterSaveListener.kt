package app.dialog

import android.view.View
import com.rendalio.misu.dialog.SharePosterDialog

/**
 * Saves the poster to the gallery, then closes the sheet.
 */
class SharePosterSaveListener(private val dialog: SharePosterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.shareToTimeLine()
        dialog.dismiss()
    }
}
