/*
 * Receives an OrderSearchEntity request through BaseObserver and maps the outcome onto
 * OrderSearchActivity's refreshLayout, llNoData and mOrderListAdapter. The list shows only when
 * onSuccess gets a result with at least one entry.
 */
package app.ui.listener

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.OrderSearchActivity
import com.rendalio.misu.entity.OrderSearchEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver

/**
 * Order search observer. Every outcome first calls finishLoadMore() and finishRefresh() on refreshLayout, then shows either
 * the list or llNoData.
 */
class OrderSearchResultCallback(val activity: OrderSearchActivity, context: Context) :
    BaseObserver<OrderSearchEntity>(context) {

    /**
     * All three BaseObserver hooks return true for this search request.
     */
    override fun shouldCheckEmpty(): Boolean = true

    override fun shouldShowLoading(): Boolean = true

    override fun shouldShowErrorView(): Boolean = true

    /**
     * Calls showEmptyDataView first and then sets the views directly. This leaves the same end
     * state as onError and an empty success.
     */
    override fun handleBusinessError(t: OrderSearchEntity?) {
        activity.showEmptyDataView()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
    }

    override fun onError(throwable: Throwable) {
        // super.onError runs before the views change, so BaseObserver's own error handling comes
        // first.
        super.onError(throwable)
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
    }

    override fun onSuccess(t: OrderSearchEntity?) {
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        val result = t?.result
        // For example, a result of 3 orders shows the list and hands it to the adapter. A null
        // body, a null result or 0 entries takes the else branch.
        if (result != null && result.size > 0) {
            activity.findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
            // Both calls use a safe call on mOrderListAdapter, so a null adapter skips the
            // update.
            activity.mOrderListAdapter?.setList(result)
            activity.mOrderListAdapter?.notifyDataSetChanged()
        } else {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
        }
    }
}
