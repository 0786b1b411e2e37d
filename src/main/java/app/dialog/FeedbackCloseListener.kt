package app.dialog

import android.view.View
import com.rendalio.misu.dialog.FeedbackInfoDIalog

class FeedbackCloseListener(private val dialog:FeedbackInfoDIalog): View.OnClickListener {
    /**
     * Uses the dialog's close() rather than dismiss(), as QuickReCallReplyCallback does.
     */
    override fun onClick(v: View?) {
        dialog.close()
    }
}
