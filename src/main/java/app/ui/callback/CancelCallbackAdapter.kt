package app.ui.callback

import f.q.b.e.a_2

/**
 * Runs the given lambda whenever onCancel fires.
 */
class CancelCallbackAdapter(private val callback: () -> Unit) : a_2 {
    override fun onCancel() {
        callback()
    }
}
