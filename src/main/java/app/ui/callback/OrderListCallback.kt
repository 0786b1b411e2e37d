package app.ui.callback

import android.content.Context
import com.rendalio.misu.entity.OrderListV2ResultEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.OrderListFragment
import app.net.BaseObserver

/**
 * Handles an order-list page. Page 1 ends with refreshLayout.finishRefresh and later pages end with
 * refreshLayout.finishLoadMore.
 */
class OrderListCallback(
   val orderFragment: OrderListFragment,
    context: Context,
    baseFragment: BaseFragment
) :
    BaseObserver<OrderListV2ResultEntity>(context, baseFragment) {

    override fun onSuccess(orderListV2ResultEntity: OrderListV2ResultEntity?) {
        if (orderFragment.startPage == 1) {
            // A null or empty list calls refreshLayout.setNoMoreData(true) and leaves the adapter unchanged.
            if (orderListV2ResultEntity!!.result.list != null && orderListV2ResultEntity.result.list.size > 0) {
                orderFragment.adapter?.setList(orderListV2ResultEntity.result.list)
                orderFragment.adapter?.notifyDataSetChanged()
            } else {
                orderFragment.refreshLayout?.setNoMoreData(true)
            }
            orderFragment.refreshLayout?.finishRefresh()
        } else {
            if (orderListV2ResultEntity!!.result.list != null && orderListV2ResultEntity.result.list.size > 0) {
                orderFragment.adapter?.addData(orderListV2ResultEntity.result.list)
                orderFragment.adapter?.notifyDataSetChanged()
            } else {
                orderFragment.refreshLayout?.setNoMoreData(true)
            }
            orderFragment.refreshLayout?.finishLoadMore()
        }
        // This advances after every success, empty or not.
        orderFragment.startPage++
        if (orderFragment.getTimer() != null) {
            orderFragment.getTimer()!!.cancel()
        }
        // redraw the list every second for up to one day
        orderFragment.setTimer(AdapterRefreshTimer(this, 24 * 60 * 60 * 1000L, 1000L).apply {
            start()
        })
    }

    override fun handleBusinessError(orderListV2ResultEntity: OrderListV2ResultEntity?) {
        // Only code "10002" is handled here: page 1 shows the empty view and calls finishRefreshWithNoMoreData,
        // while later pages call finishLoadMoreWithNoMoreData. All other codes go to the base handler.
        if (orderListV2ResultEntity?.code == "10002") {
            if (orderFragment.startPage == 1) {
                orderFragment.showEmptyView()
                orderFragment.refreshLayout?.finishRefreshWithNoMoreData()
            } else {
                orderFragment.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        } else {
            super.handleBusinessError(orderListV2ResultEntity)
        }
    }

    override fun shouldShowLoading(): Boolean {
        // Loading shows only on the first request, because this call clears firstIn.
        return if (orderFragment.firstIn) {
            orderFragment.firstIn = false
            true
        } else {
            false
        }
    }
}
