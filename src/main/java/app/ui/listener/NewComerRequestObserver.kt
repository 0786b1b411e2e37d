package app.ui.listener

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.activity.NewComerGoodActivity
import com.rendalio.misu.entity.SearchResultV2Entity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver

/**
 * One page of the newcomer goods: page 1 replaces the goods, later pages append.
 */
class NewComerRequestObserver(val activity: NewComerGoodActivity, context: Context) :
    BaseObserver<SearchResultV2Entity>(context) {

    override fun onSuccess(entity: SearchResultV2Entity?) {
        activity.requestLoadMore(entity?.result?.list, activity.goodList, activity.headerAndFooterWrapper,
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout))
    }

    /**
     * Code "10002" ends the list (the empty view on page 1); other codes get the base handling.
     */
    override fun handleBusinessError(response: SearchResultV2Entity) {
        activity.showFailLoadMoreEmptyViewActivity(response, activity,
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout), SearchResultAction(this, response))
    }

    fun showResult(response: SearchResultV2Entity) {
        super.handleBusinessError(response)
    }
}
