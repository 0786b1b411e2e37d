/*
 * Finds orders by the number typed into the search box and lists them in a vertical RecyclerView.
 * Pull-to-refresh and load-more both run performSearch, which sends the trimmed text to the API on
 * an IO thread and gives the response to OrderSearchResultCallback on the main thread. Tapping a
 * listed item leads through OrderListItemListener, and showGoodDetail fetches that good's browse
 * info into ShareGoodCallback.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.OrderListAdapter
import com.rendalio.misu.entity.RequestGetShareResult
import com.rendalio.misu.entity.RequestOrderSearch
import app.net.ApiClient
import app.ui.listener.OrderListItemListener
import app.ui.listener.OrderSearchBackClickListener
import app.ui.listener.OrderSearchBackListener
import app.ui.listener.OrderSearchResultCallback
import app.ui.listener.OrderSearchEditorActionListener
import app.ui.listener.ShareGoodCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_order_search.*

class OrderSearchActivity : BaseActivity(),OnRefreshListener,OnLoadMoreListener{
    // Stays null until initView creates it.
    var mOrderListAdapter : OrderListAdapter? = null
    companion object{
        fun start(context : Context){
            context.startActivity(Intent(context,OrderSearchActivity::class.java))
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        hideHeader(true)
        tvNoData.text = "没有订单"

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)

        rvOrder.run {
            this.layoutManager = LinearLayoutManager(this@OrderSearchActivity
                ,LinearLayoutManager.VERTICAL,false)
        }

        mOrderListAdapter = OrderListAdapter().also {
            rvOrder?.adapter = it
        }

        tvBtnRefresh.setOnClickListener(OrderSearchBackClickListener(this))

        ivReturn.setOnClickListener(OrderSearchBackListener(this))
        // The item listener is attached only after the adapter is already set on the list.
        mOrderListAdapter?.let {
            it.setOnViewClickListener(OrderListItemListener(this))
        }
        etSearch.setOnEditorActionListener(OrderSearchEditorActionListener(this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        performSearch()
    }

    // Load-more sends the same query with no page value, so it requests the same results again.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        performSearch()
    }

    fun performSearch(){
        // Blank or whitespace-only input shows a toast and stops both the refresh and load-more
        // indicators, which would otherwise keep spinning with no request to end them.
        if (etSearch.text.isNullOrBlank()){
            ToastUtils.showShort("请输入自购订单编号")
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        // The text is trimmed only after the blank check, so the search number sent is never
        // empty.
        ApiClient.getInstance().getApiService().searchOrder(RequestOrderSearch(etSearch.text.toString().trim()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderSearchResultCallback(this,this))
    }

    fun showGoodDetail(itemId: String){
        // The item id goes in as the second field, with an empty string as the first.
        ApiClient.getInstance().getApiService().getBrowseInfo(RequestGetShareResult("",itemId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShareGoodCallback(this,this))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_order_search
    }
}
