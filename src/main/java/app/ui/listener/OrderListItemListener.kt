/*
 * Handles the per-item buttons of the order search list. Each callback takes the adapter position,
 * reads that OrderV2Entity from mOrderListAdapter's data, and acts on one of its fields.
 */
package app.ui.listener

import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.activity.OrderSearchActivity
import com.rendalio.misu.adapter.OrderListAdapter
import com.rendalio.misu.entity.OrderV2Entity
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

class OrderListItemListener(private val activity: OrderSearchActivity) : OrderListAdapter.OnViewClickListener {
    override fun onFreeClick(pos: Int) {
        // The order id is turned into a string and used to open FreeOrderActivity.
        FreeOrderActivity.launcher.start(activity, (activity.mOrderListAdapter!!.data[pos] as OrderV2Entity).id.toString() + "")
    }

    override fun onBuyAgainClick(pos: Int) {
        activity.showGoodDetail((activity.mOrderListAdapter!!.data[pos] as OrderV2Entity).item_id.toString() + "")
    }

    override fun onRefundClick(pos: Int) {
        // The parent trade id is copied so the user can paste it elsewhere, and a long toast
        // confirms the copy.
        ClipboardUtils.copyText((activity.mOrderListAdapter!!.data[pos] as OrderV2Entity).trade_parent_id)
        ToastUtils.showLong("订单号已经复制到剪贴板")
    }
}
