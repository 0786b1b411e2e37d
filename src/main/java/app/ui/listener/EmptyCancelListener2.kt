/*
 * Cancel handler with an empty body, so cancelling runs no extra action.
 */
package app.ui.listener

import com.lxj.xpopup.interfaces.OnCancelListener

class EmptyCancelListener2: OnCancelListener {
    override fun onCancel() {

    }
}
