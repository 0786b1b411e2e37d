/*
 * Restores full window opacity after the popup is dismissed by writing alpha 1 back through the
 * activity's window attributes.
 */
package app.ui.listener

import android.view.WindowManager
import android.widget.PopupWindow

class PopupDismissListener(private val holder: FeedbackPopupClick, private val params: WindowManager.LayoutParams) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        params.alpha = 1f
        holder.activity.window.attributes = params
    }
}
