package app.dialog

import android.view.View
import com.rendalio.misu.dialog.SharePosterDialog

/**
 * Shares the poster through the system share sheet, then closes the sheet.
 */
class SharePosterShareListener(private val dialog: SharePosterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.shareToWX()
        dialog.dismiss()
    }
}
