/*
 * Opens the customer service popup centred over the main layout of the feedback screen and dims
 * the window behind it. The popup is stored on the activity so that other code can reach it.
 */
package app.ui.listener

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.dialog.CustomerServicePopup
import com.rendalio.misu.R
import com.rendalio.misu.activity.FeedbackActivity

class FeedbackPopupClick(val activity: FeedbackActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.customerDialog = CustomerServicePopup(activity)
        // Alpha drops to 0.5, and this same params object goes to the dismiss listener before it
        // is written back to the window.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = 0.5f
        activity.customerDialog?.setOnDismissListener(PopupDismissListener(this, lp))
        activity.window.attributes = lp
        // The popup is touchable but not focusable, and it does not react to touches outside it.
        activity.customerDialog?.setFocusable(false)

        activity.customerDialog?.setTouchable(true)

        activity.customerDialog?.setOutsideTouchable(false)

        activity.customerDialog?.showAtLocation(activity.findViewById<LinearLayout>(R.id.llMain), Gravity.CENTER, 0, 0)
        activity.customerDialog?.update()
    }
}
