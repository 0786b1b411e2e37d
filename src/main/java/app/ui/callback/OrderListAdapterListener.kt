package app.ui.callback

import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.adapter.OrderListAdapter
import com.rendalio.misu.fragment.OrderListFragment
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Each position indexes the adapter's data list. The adapter must be set, or !! throws.
 */
class OrderListAdapterListener(val fragment: OrderListFragment)
    : OrderListAdapter.OnViewClickListener {

    override fun onBuyAgainClick(position: Int) {
        OrderListFragment.showItemDetail(
            fragment,
            fragment.adapter!!.data[position].item_id.toString() + ""
        )
    }

    override fun onRefundClick(position: Int) {
        ClipboardUtils.copy(fragment.adapter!!.data[position].trade_parent_id)
        // trade_parent_id is copied to the clipboard before ToastUtils.showLong gets the notice text.
        ToastUtils.showLong("订单号已经复制到剪贴板")
    }

    /**
     * fragment.activity must be attached, or !! throws.
     */
    override fun onFreeClick(position: Int) {
        FreeOrderActivity.launcher.start(
            fragment.activity!!,
            fragment.adapter!!.data[position].id.toString() + ""
        )
    }

}
