package app.ui.listener

import android.view.View
import android.widget.FrameLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.dialog.OrderPlatfromDialog
import f.q.b.c.c_2
import f.q.b.d_2

/** 首次点击创建并弹出 OrderPlatfromDialog，之后重新显示。 */
class OrderPlatformPopupListener(
    private val activity: OrderActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The popup is built once and cached in activity.popupView, so later clicks reuse it.
        if (activity.popupView == null) {
            activity.popupView = d_2.a_2(activity)
                .a(activity.findViewById<FrameLayout>(R.id.flMain))
                .a(c_2.Bottom)
                .a(OrderPlatfromDialog(activity))
                .w() as OrderPlatfromDialog
        } else {
            // Shows the cached instance again, so it is the same object as before.
            activity.popupView?.w()
        }
    }
}
