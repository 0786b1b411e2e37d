/*
 * Click handler that opens OrderSearchActivity from the given OrderActivity, and ignores the
 * clicked view.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.activity.OrderSearchActivity

/** 打开订单搜索页。 */
class OrderSearchClickListener(
    private val activity: OrderActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OrderSearchActivity.start(activity)
    }
}
