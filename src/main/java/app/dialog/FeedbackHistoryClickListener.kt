/*
 * Opens the feedback history screen at the index given to the dialog whenever the bound view is
 * clicked, leaving the dialog open.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.FeedbackHistoryActivity

class FeedbackHistoryClickListener(private val dialog: FeedbackSuccessDialog,
                                   private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        FeedbackHistoryActivity.startWithIndex(dialog.context, position)
    }
}
