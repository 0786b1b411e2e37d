package app.ui.listener

import com.rendalio.misu.BaseActivity
import com.rendalio.misu.activity.ProfittoInfoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * describe: 刷新与加载更多监听
 */
class ProfittoInfoRefreshListener(private val activity: ProfittoInfoActivity) : OnRefreshLoadMoreListener {
    /**
     * onLoadMore() calls requestData() and onRefresh() starts again from page 1; neither uses refreshLayout.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        BaseActivity.resetAndRequestFrom(activity)
    }
}
