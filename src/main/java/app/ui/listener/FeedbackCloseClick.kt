/*
 * Click handler that finishes the feedback activity it was given, closing that screen on any
 * click.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FeedbackActivity

class FeedbackCloseClick: View.OnClickListener{
    val activity: FeedbackActivity
    constructor(activity: FeedbackActivity){
        this.activity = activity
    }
    override fun onClick(v: View?) {
        activity.finish()
    }
}
