/*
 * Forwards the popup's cancel event to a supplied Kotlin lambda.
 */
package app.ui.callback

import com.lxj.xpopup.interfaces.OnCancelListener

class CancelCallbackAdapter(private val callback: () -> Unit) : OnCancelListener {
    override fun onCancel() {
        callback()
    }
}
