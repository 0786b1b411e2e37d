/*
 * Click handler for the empty view's retry button that reloads the feedback history fragment.
 */
package app.ui.callback

import android.view.View

class RetryClickListener(private val callback: FeedbackHistoryCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.feedbackFragment.refresh()
    }
}
