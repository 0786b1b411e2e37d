/*
 * A cancel listener whose callback does nothing.
 */
package app.ui.listener

import com.lxj.xpopup.interfaces.OnCancelListener

object EmptyCancelListener : OnCancelListener {
    override fun onCancel() {
        // Do nothing
    }
}
