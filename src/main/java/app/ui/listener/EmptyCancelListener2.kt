package app.ui.listener

import f.q.b.e.a_2

/**
 * Cancelling the dialog has no side effect of its own.
 */
class EmptyCancelListener2: a_2 {
    override fun onCancel() {

    }
}
