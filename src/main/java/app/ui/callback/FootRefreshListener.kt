/*
 * Routes the refresh layout's load-more gesture to the footprint fragment's requestData; the
 * layout argument goes unused.
 */
package app.ui.callback

import com.rendalio.misu.fragment.MyFootRecordFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class FootRefreshListener(val fragment: MyFootRecordFragment) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        fragment.requestData()
    }
}
