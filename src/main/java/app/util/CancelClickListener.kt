/*
 * Shared XPopup cancel listener whose onCancel performs no action.
 */
package app.util

import com.lxj.xpopup.interfaces.OnCancelListener

object CancelClickListener : OnCancelListener {
    override fun onCancel() {
        //no op
    }


}
