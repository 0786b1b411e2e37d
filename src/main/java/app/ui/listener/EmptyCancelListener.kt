package app.ui.listener

import f.q.b.e.a_2

/**
 * Single shared instance for when cancelling needs no follow-up action.
 */
object EmptyCancelListener : a_2 {
    override fun onCancel() {
        // Do nothing
    }
}
