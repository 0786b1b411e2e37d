/*
 * Only calls dismiss on the SharePosterDialog it was given; the clicked view is ignored.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.dialog.SharePosterDialog

/**
 * Closes the poster share sheet.
 */
class SharePosterCloseListener(private val dialog: SharePosterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
