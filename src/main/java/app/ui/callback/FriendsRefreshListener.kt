/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to the friends statistics
 * fragment's loaders.
 */
package app.ui.callback

import com.rendalio.misu.fragment.FriendsStatisticsFragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FriendsRefreshListener(private val fragment: FriendsStatisticsFragment): OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // startPage is left unchanged here. It already points at the next page because the success
        // callback increments it.
        fragment.requestData()
    }

    /**
     * Unlike onLoadMore, this resets startPage to 1 before refreshing.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.startPage = 1
        fragment.refreshData()
    }

}
