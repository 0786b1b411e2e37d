/*
 * Applies the friends statistics response to the fragment's list, empty view and refresh layout,
 * and startPage decides whether to replace or append. The listeners set startPage to 1 for a fresh
 * load, and this callback advances it after each success. Errors and code "10002" close whichever
 * refresh or load-more animation is running.
 */
package app.ui.callback

import android.content.Context
import android.view.View

import com.rendalio.misu.entity.FriendsStatisticsEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.FriendsStatisticsFragment

import app.net.BaseObserver

class FriendsStatisticsCallback(private val statisticsFragment: FriendsStatisticsFragment, context: Context?, fragment: BaseFragment?)
    : BaseObserver<FriendsStatisticsEntity>(context, fragment) {

    override fun onSuccess(entity: FriendsStatisticsEntity?) {
        entity?.let {
            // Page 1 passes data to the adapter's setList and ends with finishRefresh. Later pages
            // use addData and finishLoadMore.
            if (statisticsFragment.startPage == 1) {
                statisticsFragment.friendsStatisticsAdapter?.setList(it.data)
                statisticsFragment.friendsStatisticsAdapter?.let { it.notifyDataSetChanged() }
                statisticsFragment.smartRefreshLayout?.finishRefresh()
                statisticsFragment.rlNoData?.visibility = View.GONE
                statisticsFragment.rvList?.visibility = View.VISIBLE
            } else {
                statisticsFragment.rlNoData?.visibility = View.GONE
                statisticsFragment.rvList?.visibility = View.VISIBLE
                statisticsFragment.friendsStatisticsAdapter?.addData(it.data)
                statisticsFragment.friendsStatisticsAdapter?.let { it.notifyDataSetChanged() }
                statisticsFragment.smartRefreshLayout?.finishLoadMore()
            }
        }
        // This runs even when entity is null, so a successful page 1 leaves startPage at 2 for the
        // next load-more.
        statisticsFragment.startPage++
    }

    /**
     * startPage does not advance on failure, so the next load asks for the same page again. A
     * failed first page shows the no-data view.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        if (statisticsFragment.startPage == 1) {
            statisticsFragment.rlNoData?.visibility = View.VISIBLE
            statisticsFragment.rvList?.visibility = View.GONE
            statisticsFragment.smartRefreshLayout?.finishRefresh()
        } else {
            statisticsFragment.smartRefreshLayout?.finishLoadMore()
        }
    }

    override fun handleBusinessError(baseEntity: FriendsStatisticsEntity?) {
        // Code "10002" is handled as no more data. Any other code goes to the base handling.
        if (baseEntity?.code == "10002") {
            if (statisticsFragment.startPage == 1) {
                statisticsFragment.rlNoData?.visibility = View.VISIBLE
                statisticsFragment.rvList?.visibility = View.GONE
                statisticsFragment.smartRefreshLayout?.finishRefreshWithNoMoreData()
            } else {
                statisticsFragment.rlNoData?.visibility = View.GONE
                statisticsFragment.rvList?.visibility = View.VISIBLE
                statisticsFragment.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        } else {
            super.handleBusinessError(baseEntity)
        }
    }

    override fun shouldShowLoading(): Boolean {
        // Loading shows only on the first request: firstIn is read, then cleared, so later calls
        // return false.
        val firstIn = statisticsFragment.firstIn
        statisticsFragment.firstIn = false
        return firstIn
    }

    /**
     * The base error and empty checks are off because this callback sets rlNoData and rvList
     * itself.
     */
    override fun shouldShowErrorView(): Boolean = false

    override fun shouldCheckEmpty(): Boolean = false
}
