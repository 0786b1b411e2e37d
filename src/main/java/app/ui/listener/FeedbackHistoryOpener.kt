/*
 * Click handler that opens the feedback history screen, started from the feedback activity passed
 * in at construction.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FeedbackActivity
import com.rendalio.misu.activity.FeedbackHistoryActivity

class FeedbackHistoryOpener: View.OnClickListener{
    val activity: FeedbackActivity
    constructor(activity: FeedbackActivity){
        this.activity = activity
    }
    override fun onClick(v: View?) {
        FeedbackHistoryActivity.start(activity)
    }
}
