/*
 * Shows one income list: reads a type code from its arguments, requests income for that code on an
 * IO thread and passes the result, on the main thread, to ProfittoCallback along with this
 * fragment and its activity. Pull-to-refresh repeats the request, while load-more fetches nothing.
 */
package com.rendalio.misu.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.ui.callback.ProfittoCallback
import app.ui.callback.ProfittoItemClickListener
import app.util.ViewUtils
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ProfittoAdapter
import com.rendalio.misu.entity.RequestIncome
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfittoFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    var tvOrderNum: TextView? = null
    var tvPridictMoney: TextView? = null
    var tvIncomeMoney: TextView? = null
    var rvOrder: RecyclerView? = null
    var mProfittoAdapter: ProfittoAdapter? = null

    var refreshLayout: SmartRefreshLayout? = null

    /**
     * Sent in RequestIncome. It defaults to 1, and ProfittoRootFragment passes 1 to 4, one per
     * tab, in the order 今日, 昨日, 本月, 上月.
     */
    var type: Int = 1


    override fun getArgumentsData() {
        // requireArguments throws if no Bundle was set, so only a missing key falls back to 1.
        type = requireArguments().getInt("type", 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profitto
    }

    override fun initView(view: View?) {
        refreshLayout = view?.findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout?
        tvOrderNum = view?.findViewById(R.id.tvOrderNum) as TextView?
        tvPridictMoney = view?.findViewById(R.id.tvPridictMoney) as TextView?
        tvIncomeMoney = view?.findViewById(R.id.tvIncomeMoney) as TextView?
        rvOrder = view?.findViewById(R.id.rvOrder) as RecyclerView?

        ViewUtils.initTextView(context, tvOrderNum)
        ViewUtils.initTextView(context, tvPridictMoney)
        ViewUtils.initTextView(context, tvIncomeMoney)

        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        rvOrder?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mProfittoAdapter = ProfittoAdapter()
        rvOrder?.adapter = mProfittoAdapter
        mProfittoAdapter?.setOnItemClickListener(ProfittoItemClickListener(this))
    }

    override fun requestData() {
        // requireActivity throws if the fragment is detached when this runs. Observing on the main
        // thread lets the callback touch views.
        ApiClient.getInstance().apiService
                .getIncome(RequestIncome(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfittoCallback(this, requireActivity(), this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // requestData only subscribes and returns, so the indicator closes at once rather than
        // when the response arrives.
        requestData()
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No next page is requested; the footer is just closed so the layout leaves its loading
        // state.
        refreshLayout.finishLoadMore()
    }

}
