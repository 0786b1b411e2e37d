/*
 * Shows the order platform popup below the main frame layout and builds it only on the first
 * click. The built popup is kept in activity.popupView, so later clicks reuse that instance and
 * show it again.
 */
package app.ui.listener

import android.view.View
import android.widget.FrameLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.dialog.OrderPlatfromDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/** 首次点击创建并弹出 OrderPlatfromDialog，之后重新显示。 */
class OrderPlatformPopupListener(
    private val activity: OrderActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.popupView == null) {
            activity.popupView = XPopup.Builder(activity)
                .atView(activity.findViewById<FrameLayout>(R.id.flMain))
                .popupPosition(PopupPosition.Bottom)
                .asCustom(OrderPlatfromDialog(activity))
                .show() as OrderPlatfromDialog
        } else {
            activity.popupView?.show()
        }
    }
}
