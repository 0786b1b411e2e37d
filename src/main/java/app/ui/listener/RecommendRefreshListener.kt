/*
 * When the refresh layout asks for more items, calls the activity's requestData. The RefreshLayout
 * argument is not used here.
 */
package app.ui.listener

import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class RecommendRefreshListener(private val ui: PlatfromRecommodActivity) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        ui.requestData()
    }

}
