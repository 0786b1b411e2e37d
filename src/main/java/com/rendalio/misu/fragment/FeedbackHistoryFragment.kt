/*
 * Shows a paged list of feedback history for the page type given in the fragment arguments, with
 * pull-to-refresh and load-more through a SmartRefreshLayout. Resuming, retrying after an error,
 * pulling down and calling refresh() all go through refreshData, which resets startPage to 1
 * before requesting. Load-more requests again without touching startPage. Each request runs on the
 * io scheduler and delivers to FeedbackHistoryCallback on the main thread, which receives this
 * fragment twice along with the host activity.
 */
package com.rendalio.misu.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.FeedbackHistoryAdapter
import com.rendalio.misu.entity.RequestFeedbackHistory
import app.net.ApiClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedbackHistoryFragment :
    BaseFragment(),
    OnRefreshLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_history
    }

    var refreshLayout:SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    lateinit var feedbackHistoryAdapter: FeedbackHistoryAdapter
    /**
     * Defaults to 1 until getArgumentsData overwrites it with the "type" argument.
     */
    private var pageType = 1

    override fun getArgumentsData() {
        // Throws if the fragment has no arguments Bundle; a missing "type" key yields 0 rather
        // than failing.
        pageType = arguments!!.getInt("type")
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 every time the fragment returns to the foreground, not only on first
        // display.
        refreshData()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        refreshData()
    }

    override fun refreshData() {
        super.refreshData()
        setStartPage(1)
        getMessageList()
    }

    /**
     * Sends whatever startPage currently holds, so it is page 1 after refreshData and otherwise
     * the value left from earlier.
     */
    fun getMessageList() {
        ApiClient.getInstance().apiService.setFeedbackHistory(
            RequestFeedbackHistory(
                startPage,
                pageType
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                app.ui.callback.FeedbackHistoryCallback(
                    this@FeedbackHistoryFragment,
                    requireActivity(),
                    this@FeedbackHistoryFragment
                )
            )
    }

    fun refresh() {
        refreshData()
    }

    override fun initView(view: View?) {
        recyclerView = view!!.findViewById(R.id.recycler_view)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        refreshLayout!!.setOnRefreshLoadMoreListener(this)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        feedbackHistoryAdapter = FeedbackHistoryAdapter()
        recyclerView?.adapter = feedbackHistoryAdapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.divider_recyclerview_special_normal_transparent)
        // Throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView!!.addItemDecoration(dividerItemDecoration)
        feedbackHistoryAdapter.listener = app.ui.callback.FeedbackItemListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Leaves startPage unchanged before requesting.
        getMessageList()
    }
}
