/*
 * A shared singleton cancel handler for popups; cancelling a popup runs nothing extra.
 */
package app.ui.listener

import com.lxj.xpopup.interfaces.OnCancelListener

object CancelListener : OnCancelListener {
    override fun onCancel() {
    }
}
