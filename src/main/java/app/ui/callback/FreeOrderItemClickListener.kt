/*
 * Handles taps on free-order list items. Every tap is first tracked with the item's title, and
 * then the list's status decides what happens. Only a "pending" list can open the detail screen,
 * "end" and "waiting" each show a toast, and any other status does nothing.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.fragment.FreeOrderListFragment

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

import app.util.AnalyticsTracker

class FreeOrderItemClickListener(private val fragment: FreeOrderListFragment):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AnalyticsTracker.trackHomeTheRuleFor((fragment.freeOrderListAdapter!!.data[position] as SearchGoodEntity).title)
        if (TextUtils.equals("pending", fragment.orderListEntity!!.status)) {
            // The item opens only while stock remains. With goods_total_num 10 and
            // snap_up_quantity 10 it counts as sold out, and a total of 0 is treated the same way.
            if ((fragment.freeOrderListAdapter!!.data[position] as SearchGoodEntity).goods_total_num
                            != (fragment.freeOrderListAdapter!!.data[position] as SearchGoodEntity).snap_up_quantity &&
                            (fragment.freeOrderListAdapter!!.data[position] as SearchGoodEntity).goods_total_num != 0) {
                GoodDetailActivity.startFreeActivity(fragment.context, fragment.freeOrderListAdapter!!.data[position] as SearchGoodEntity)
            } else ToastUtils.showLong("您来晚了，商品已抢光")
        } else if (TextUtils.equals("end", fragment.orderListEntity!!.status)) {
            ToastUtils.showLong("活动结束了，下次早点来")
        } else if (TextUtils.equals("waiting", fragment.orderListEntity!!.status)) {
            ToastUtils.showLong("亲，活动还没开始哦")
        }
    }

}
