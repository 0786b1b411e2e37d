package app.ui.callback

import com.rendalio.misu.fragment.LifeGoodsFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class LifeGoodsRefreshListener(val fragment: LifeGoodsFragment) : OnLoadMoreListener {
    /**
     * Each onLoadMore() call runs loadGoods; no page reset happens here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadGoods()
    }
}
