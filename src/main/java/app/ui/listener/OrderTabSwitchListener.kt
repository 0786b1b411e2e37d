/*
 * Selects the "all" tab of the order screen. Its label takes the highlight colour and its
 * indicator is shown, while the other two labels turn grey and their indicators are hidden. The
 * view pager then moves to page 0.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.widget.NoScrollViewPager

/** 高亮"全部"并切到 tab 0。 */
class OrderTabSwitchListener(
    private val activity: OrderActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every view is looked up and set again on each click, so clicking the tab that is already
        // selected leaves the same state.
        activity.findViewById<TextView>(R.id.tvAll)
            .setTextColor(activity.resources.getColor(R.color.color_fe4637))
        activity.findViewById<TextView>(R.id.tvMineOrder)
            .setTextColor(activity.resources.getColor(R.color.color_999999))
        activity.findViewById<TextView>(R.id.tvMiFriends)
            .setTextColor(activity.resources.getColor(R.color.color_999999))
        // Only the selected tab's indicator stays visible. GONE also removes the hidden indicators
        // from the layout.
        activity.findViewById<View>(R.id.vAll).visibility = View.VISIBLE
        activity.findViewById<View>(R.id.vMineOrder).visibility = View.GONE
        activity.findViewById<View>(R.id.vMiFriends).visibility = View.GONE
        activity.findViewById<NoScrollViewPager>(R.id.viewOrder).currentItem = 0
    }
}
