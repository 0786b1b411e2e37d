package app.ui.listener

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.activity.LiuLanRecordActivity
import com.rendalio.misu.entity.SearchGoodListResultEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver

/**
 * One page of the browse history: page 1 replaces the goods, later pages append.
 */
class RecordCallback(val activity: LiuLanRecordActivity, context: Context) :
    BaseObserver<SearchGoodListResultEntity>(context) {

    override fun onSuccess(entity: SearchGoodListResultEntity?) {
        activity.requestLoadMore(entity?.result?.list, activity.goodList, activity.goodAdapter!!,
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout))
    }

    /**
     * Code "10002" ends the list (the empty view on page 1); other codes get the base handling.
     */
    override fun handleBusinessError(response: SearchGoodListResultEntity) {
        activity.showFailLoadMoreEmptyViewActivity(response, activity,
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout), ResponseCallbackLambda(this, response))
    }

    fun handleResult(response: SearchGoodListResultEntity) {
        super.handleBusinessError(response)
    }
}
