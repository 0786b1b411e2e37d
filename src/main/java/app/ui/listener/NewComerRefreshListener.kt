/*
 * Load-more listener for the refresh layout. Each load-more gesture calls requestData on the
 * newcomer activity passed in at construction.
 */
package app.ui.listener

import com.rendalio.misu.activity.NewComerGoodActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class NewComerRefreshListener: OnLoadMoreListener{
    val activity:NewComerGoodActivity

    constructor(activity: NewComerGoodActivity) {
        this.activity = activity
    }

    override fun onLoadMore(it: RefreshLayout) {
        activity.requestData()
    }
}
