/*
 * Forwards gestures from the refresh layout to PlatformFragment, calling refreshData on
 * pull-to-refresh and requestData on load-more; the layout argument is not used.
 */
package app.ui.callback

import com.rendalio.misu.fragment.PlatformFragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PlatformRefreshListener(private val fragment: PlatformFragment) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
