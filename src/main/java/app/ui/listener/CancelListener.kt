package app.ui.listener

import f.q.b.e.a_2

/**
 * Shared no-op handler; cancelling only dismisses.
 */
object CancelListener : a_2 {
    override fun onCancel() {
    }
}
