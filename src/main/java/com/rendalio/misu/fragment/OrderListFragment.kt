package com.rendalio.misu.fragment

import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.ui.callback.OrderListAdapterListener
import app.ui.callback.OrderListCallback
import app.ui.callback.OrderListShareGoodCallback
import com.rendalio.misu.R
import com.rendalio.misu.adapter.OrderListAdapter
import com.rendalio.misu.entity.RequestGetOrderList
import com.rendalio.misu.entity.RequestGetShareResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 订单列表：one tab of OrderRootFragment. It pages the orders of one status ("status" argument) and
 * one order type ("type" argument), for the platform that OrderActivity hands down with settype or
 * refresh.
 */
class OrderListFragment : BaseFragment(), OnRefreshLoadMoreListener {
    var refreshLayout: SmartRefreshLayout? = null
    var adapter: OrderListAdapter? = null
    private var status = -1
    private var type = 1
    // "0" asks for the orders of every platform
    private var searchType = "0"
    // Set by OrderListCallback, which redraws the countdowns of the list with it
    private var timer: CountDownTimer? = null

    fun getTimer(): CountDownTimer? = timer

    fun setTimer(timer: CountDownTimer?) {
        this.timer = timer
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_my

    override fun getArgumentsData() {
        status = requireArguments().getInt("status", -1)
        type = requireArguments().getInt("type", 1)
    }

    override fun initView(view: View?) {
        mTvEmptyDataTip?.text = "没有找到您的订单"
        refreshLayout = view?.findViewById(R.id.slOrder)
        refreshLayout?.setOnRefreshLoadMoreListener(this)
        val recyclerView: RecyclerView? = view?.findViewById(R.id.rvOrder)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = OrderListAdapter()
        recyclerView?.adapter = adapter
        adapter?.setOnViewClickListener(OrderListAdapterListener(this))
    }

    override fun requestData() {
        ApiClient.getInstance().apiService
            .getOrderList(RequestGetOrderList(status, type, searchType, startPage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderListCallback(this, requireActivity(), this))
    }

    /**
     * Keeps the platform for the next request without reloading.
     */
    fun settype(type: String) {
        searchType = type
    }

    /**
     * Keeps the platform and reloads from the first page.
     */
    fun refresh(type: String) {
        searchType = type
        refreshData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    companion object {
        /**
         * Asks for the goods of an order by its item id; OrderListShareGoodCallback opens its detail page.
         */
        @JvmStatic
        fun showItemDetail(fragment: OrderListFragment, itemId: String) {
            ApiClient.getInstance().apiService
                .getBrowseInfo(RequestGetShareResult("", itemId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderListShareGoodCallback(fragment, fragment.requireContext(), fragment))
        }
    }
}
