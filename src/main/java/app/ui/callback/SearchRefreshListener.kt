/*
 * Routes the refresh layout's load-more gesture to the search fragment's requestGoods; the layout
 * argument is not used.
 */
package app.ui.callback

import com.rendalio.misu.fragment.SearchLifeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class SearchRefreshListener(val fragment: SearchLifeFragment) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        fragment.requestGoods()
    }

}
