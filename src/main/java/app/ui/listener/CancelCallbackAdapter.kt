package app.ui.listener

import com.lxj.xpopup.interfaces.OnCancelListener

/**
 * Lets a Kotlin lambda serve wherever an OnCancelListener is required.
 */
class CancelCallbackAdapter(private val callback: () -> Unit) : OnCancelListener {
    override fun onCancel() {
        callback()
    }
}
