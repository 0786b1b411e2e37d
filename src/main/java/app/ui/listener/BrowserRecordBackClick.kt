/*
 * Closes the owning record screen when the attached view is clicked, by finishing that activity.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.BrowserRecordActivity

class BrowserRecordBackClick(private val activity: BrowserRecordActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
