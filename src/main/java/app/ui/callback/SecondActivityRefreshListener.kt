/*
 * Bridges the refresh layout's load-more gesture to the fragment's requestData; the RefreshLayout
 * argument is not used.
 */
package app.ui.callback

import com.rendalio.misu.fragment.SecondActivityFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class SecondActivityRefreshListener(val fragment: SecondActivityFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //获取下一页数据
        fragment.requestData()
    }
}
