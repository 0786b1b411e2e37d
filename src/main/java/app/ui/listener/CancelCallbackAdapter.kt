package app.ui.listener

import f.q.b.e.a_2

/**
 * Lets a Kotlin lambda serve wherever an a_2 cancel listener is required.
 */
class CancelCallbackAdapter(private val callback: () -> Unit) : a_2 {
    override fun onCancel() {
        callback()
    }
}
