/*
 * Click handler that selects the MineOrder tab in OrderActivity. The tvMineOrder label turns
 * color_fe4637 while tvAll and tvMiFriends turn color_999999. Only the vMineOrder indicator stays
 * visible.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.widget.NoScrollViewPager

class OrderAllTabClickListener(val activity: OrderActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<TextView>(R.id.tvAll).setTextColor(activity.resources.getColor(R.color.color_999999))
        activity.findViewById<TextView>(R.id.tvMineOrder).setTextColor(activity.resources.getColor(R.color.color_fe4637))
        activity.findViewById<TextView>(R.id.tvMiFriends).setTextColor(activity.resources.getColor(R.color.color_999999))
        activity.findViewById<View>(R.id.vAll).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.vMineOrder).setVisibility(View.VISIBLE)
        activity.findViewById<View>(R.id.vMiFriends).setVisibility(View.GONE)
        // Page 1 of viewOrder goes with the MineOrder views. OrderFriendsTabClickListener uses
        // page 2 for the MiFriends views.
        activity.findViewById<NoScrollViewPager>(R.id.viewOrder).setCurrentItem(1)
    }
}
