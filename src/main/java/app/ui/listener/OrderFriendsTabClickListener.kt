/*
 * Click handler that selects the MiFriends tab in OrderActivity. The tvMiFriends label turns
 * color_fe4637 while tvAll and tvMineOrder turn color_999999. Only the vMiFriends indicator stays
 * visible.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.widget.NoScrollViewPager

class OrderFriendsTabClickListener(val activity: OrderActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<TextView>(R.id.tvAll).setTextColor(activity.resources.getColor(R.color.color_999999))
        activity.findViewById<TextView>(R.id.tvMineOrder).setTextColor(activity.resources.getColor(R.color.color_999999))
        activity.findViewById<TextView>(R.id.tvMiFriends).setTextColor(activity.resources.getColor(R.color.color_fe4637))
        activity.findViewById<View>(R.id.vAll).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.vMineOrder).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.vMiFriends).setVisibility(View.VISIBLE)
        // Page 2 of viewOrder goes with the MiFriends views. OrderAllTabClickListener uses page 1
        // for the MineOrder views.
        activity.findViewById<NoScrollViewPager>(R.id.viewOrder).setCurrentItem(2)
    }
}
