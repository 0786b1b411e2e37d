package app.ui.callback

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.entity.SystemRewardListResultEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.OrderPlatformRewardFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver

class RewardListObserver(
    private val rewardFragment: OrderPlatformRewardFragment,
    context: Context,
    fragment: BaseFragment
) : BaseObserver<SystemRewardListResultEntity>(context, fragment) {

    override fun onSuccess(response: SystemRewardListResultEntity) {
        val list = response.result.list
        // The first page clears initLoadingDialog before adding, while later pages append. An
        // empty list calls setNoMoreData(true) and keeps existing items.
        if (rewardFragment.startPage == 1) {
            if (list.isNullOrEmpty()) {
                rewardFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
            } else {
                rewardFragment.datas.clear()
                rewardFragment.datas.addAll(list)
                rewardFragment.platformRewardFragment.notifyDataSetChanged()
            }
            // finishRefresh() closes the first-page request, and finishLoadMore() closes later pages.
            rewardFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        } else {
            if (list.isNullOrEmpty()) {
                rewardFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
            } else {
                rewardFragment.datas.addAll(list)
                rewardFragment.platformRewardFragment.notifyDataSetChanged()
            }
            rewardFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
        }
        // The page advances even when the list is null or empty.
        rewardFragment.startPage++
    }

    override fun handleBusinessError(entity: SystemRewardListResultEntity?) {
        // entity!! throws on a null entity. Code "10002" shows the empty view on page 1 and calls
        // finishLoadMoreWithNoMoreData() otherwise; other codes go to the base handler. The page never advances here.
        if (entity!!.code == "10002") {
            if (rewardFragment.startPage == 1) {
                rewardFragment.showEmptyView()
                rewardFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefreshWithNoMoreData()
            } else {
                rewardFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
            }
        } else {
            super.handleBusinessError(entity)
        }
    }
}
