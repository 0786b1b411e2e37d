/*
 * Opens a new CustomerServicePopup in the centre of the feedback history layout and dims the
 * activity window while the popup is shown. The popup is stored in activity.customerDialog, which
 * replaces any earlier popup. It is non-focusable but touchable.
 */
package app.ui.listener

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.FeedbackHistoryActivity
import app.dialog.CustomerServicePopup

/** 显示弹出框并调暗背景。 */
class FeedbackPopupClickListener(val activity: FeedbackHistoryActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.customerDialog = CustomerServicePopup(activity)
        val params = activity.window.attributes
        // Alpha 0.5 dims the whole window to half opacity. The change only takes effect when the
        // attributes are assigned back to the window below.
        params.alpha = 0.5f
        activity.customerDialog?.setOnDismissListener(
            PopupDismissListener2(this, params))
        activity.window.attributes = params
        activity.customerDialog?.isFocusable = false
        activity.customerDialog?.isTouchable = true
        activity.customerDialog?.isOutsideTouchable = false
        activity.customerDialog?.showAtLocation(
            activity.findViewById<LinearLayout>(R.id.llHitoryMain), Gravity.CENTER, 0, 0)
        activity.customerDialog?.update()
    }
}
