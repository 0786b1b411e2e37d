/*
 * Forwards each load-more gesture from the refresh layout to MyFavorFragment.refreshData. No
 * pull-to-refresh handling is attached here.
 */
package app.ui.callback

import com.rendalio.misu.fragment.MyFavorFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class FavorRefreshListener(val fragment: MyFavorFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
