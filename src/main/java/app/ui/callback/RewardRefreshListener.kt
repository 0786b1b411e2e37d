package app.ui.callback

import com.rendalio.misu.fragment.OrderPlatformRewardFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RewardRefreshListener(val fragment: OrderPlatformRewardFragment): OnRefreshLoadMoreListener {
    /**
     * onLoadMore() calls requestData and onRefresh() calls refreshData; neither touches the page count.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
