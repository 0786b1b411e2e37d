/*
 * Handles responses for the paged feedback history list, writing results into
 * FeedbackHistoryFragment's adapter and refresh layout. The fragment's startPage decides whether a
 * response replaces the list (page 1) or appends to it, and every successful response advances
 * startPage by one. An empty first page, or business code "10002" on page 1, shows the empty view.
 * The empty view's retry button leads back through RetryClickListener to the fragment's refresh.
 */
package app.ui.callback

import android.content.Context
import android.widget.TextView

import com.rendalio.misu.R
import com.rendalio.misu.entity.FeedbackHistoryEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.FeedbackHistoryFragment

import app.net.BaseObserver

class FeedbackHistoryCallback(
    val feedbackFragment: FeedbackHistoryFragment,
    context: Context,
    fragment: BaseFragment
) : BaseObserver<FeedbackHistoryEntity?>(context, fragment) {

    /**
     * Returns firstIn and clears it, so only the first request after firstIn is set shows the
     * loading indicator; later calls return false.
     */
    override fun shouldShowLoading(): Boolean {
        val first = feedbackFragment.firstIn
        feedbackFragment.firstIn = false
        return first
    }

    override fun handleBusinessError(entity: FeedbackHistoryEntity?) {
        // Code "10002" shows the empty view only when startPage is 1. Other codes get the base handling.
        if (entity!!.code == "10002") {
            if (feedbackFragment.startPage == 1) {
                feedbackFragment.showEmptyView()
                feedbackFragment.refreshLayout!!.finishRefreshWithNoMoreData()
            } else {
                feedbackFragment.refreshLayout!!.finishLoadMoreWithNoMoreData()
            }
        } else {
            super.handleBusinessError(entity)
        }
    }

    override fun onSuccess(entity: FeedbackHistoryEntity?) {
        val list = entity?.result?.list
        if (feedbackFragment.startPage == 1) {
            if (list != null && list.size > 0) {
                feedbackFragment.feedbackHistoryAdapter.setNewInstance(entity!!.result!!.list!!)
            } else {
                // Empty first page: the tip reads "没有记录" ("no records") and the retry button is
                // wired to reload the fragment.
                val tvNoDataTip = feedbackFragment.requireView().findViewById<TextView>(R.id.tvNoDataTip)
                tvNoDataTip.text = "没有记录"
                val btnNoDataRefresh = feedbackFragment.requireView().findViewById<TextView>(R.id.tvBtnNoDataRefresh)
                btnNoDataRefresh.setOnClickListener(RetryClickListener(this))
                feedbackFragment.showEmptyView()
                feedbackFragment.refreshLayout!!.finishLoadMoreWithNoMoreData()
            }
            feedbackFragment.refreshLayout!!.finishRefresh()
        } else {
            if (list != null && list.size > 0) {
                feedbackFragment.feedbackHistoryAdapter.addData(entity!!.result!!.list!!)
            } else {
                feedbackFragment.refreshLayout!!.setNoMoreData(true)
            }
            feedbackFragment.refreshLayout!!.finishLoadMore()
        }
        // Runs on every success, even an empty one: starting at 1, the first response leaves
        // startPage at 2, so later responses take the append branch.
        ++feedbackFragment.startPage
    }
}
