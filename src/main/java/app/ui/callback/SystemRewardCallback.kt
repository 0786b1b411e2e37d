/*
 * Handles paged system reward responses for PlatformFragment, using startPage to choose between
 * replacing the list on page 1 and appending on later pages. Each successful response increments
 * startPage. Business code "10002" ends refresh or load-more with no more data and shows the empty
 * view on page 1. The refresh layout is looked up by id on each use, so every layout call is
 * skipped when the fragment has no view.
 */
package app.ui.callback

import android.content.Context

import com.rendalio.misu.R
import com.rendalio.misu.entity.SystemRewardListResultEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.PlatformFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.net.BaseObserver

class SystemRewardCallback(private val platformFragment: PlatformFragment, context: Context, fragment: BaseFragment) : BaseObserver<SystemRewardListResultEntity>(context, fragment) {
    override fun onSuccess(entity: SystemRewardListResultEntity) {
        if (entity.result.list != null && !entity.result.list.isEmpty()) {
            if (platformFragment.startPage == 1) {
                platformFragment.mPlatformAdapter?.setList(entity.result.list)
                platformFragment.mPlatformAdapter?.notifyDataSetChanged()
                platformFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            } else {
                platformFragment.mPlatformAdapter?.addData(entity.result.list)
                platformFragment.mPlatformAdapter?.notifyDataSetChanged()
                platformFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }
        } else {
            // An empty or missing list only sets the no-more-data flag; startPage still advances
            // below.
            platformFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
        }
        platformFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
        ++platformFragment.startPage
    }

    override fun handleBusinessError(entity: SystemRewardListResultEntity?) {
        // entity!! throws on a null entity; other codes go to the base handling.
        if (entity!!.code == "10002") {
            if (platformFragment.startPage == 1) {
                platformFragment.showEmptyView()
                platformFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefreshWithNoMoreData()
            } else {
                platformFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
            }
        } else {
            super.handleBusinessError(entity)
        }
    }
}
