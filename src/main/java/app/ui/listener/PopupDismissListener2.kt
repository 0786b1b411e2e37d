/*
 * When the popup closes, it sets alpha back to 1 on the shared layout params and reapplies them to
 * the holder activity's window, undoing the dimming.
 */
package app.ui.listener

import android.view.WindowManager

class PopupDismissListener2: android.widget.PopupWindow.OnDismissListener {
    val lp: WindowManager.LayoutParams
    val item: FeedbackPopupClickListener

    constructor(
        item: FeedbackPopupClickListener,
        lp: WindowManager.LayoutParams
    ) {
        this.item = item
        this.lp = lp
    }

    override
    fun onDismiss() {
        lp.alpha = 1f
        item.activity.window.setAttributes(lp)
    }
}
