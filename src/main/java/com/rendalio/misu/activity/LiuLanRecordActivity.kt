/*
 * Shows a paged list of browsing records with pull-to-refresh, load-more and scroll preloading.
 * requestData sends the current startPage from PageLoadMore, and RecordCallback receives the
 * response on the main thread. Refresh resets startPage to 1 before requesting. Load-more and the
 * scroll listener both reuse requestData with whatever page number is current.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import app.ui.paging.PageLoadMore
import com.rendalio.misu.adapter.SearchGoodAdapter
import com.rendalio.misu.entity.RequestPageSize
import com.rendalio.misu.entity.SearchGoodEntity
import app.net.ApiClient
import app.ui.listener.LiuLanItemClickListener
import app.ui.listener.RecordCallback
import app.ui.listener.RecordScrollListenerFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_liu_lan_record.*

/**
 * 浏览记录
 */
class LiuLanRecordActivity : BaseActivity(), OnRefreshLoadMoreListener, PageLoadMore<SearchGoodEntity, ViewHolder, SearchGoodAdapter> {
    //适配器
    var goodAdapter: SearchGoodAdapter? = null

    // This list instance is the one handed to goodAdapter in initView.
    val goodList = mutableListOf<SearchGoodEntity>()

    var multiItemAdapter: MultiItemTypeAdapter<SearchGoodEntity>? = null

    override fun getContentLayoutId(): Int = R.layout.activity_liu_lan_record

    //供Activity以外调用的启动实例
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, LiuLanRecordActivity::class.java))
        }
    }

    override fun requestData() {


        // The page number sent comes from startPage, which PageLoadMore provides.
        val signInfo = RequestPageSize(startPage)
        ApiClient.getInstance().apiService
                .toGetRecord(signInfo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordCallback(this, this))
    }

    override fun initView() {
        setHeaderTitle("浏览记录")

        refreshLayout.setOnRefreshLoadMoreListener(this)
        //适配器
        rvVisitRecord.layoutManager = LinearLayoutManager(this)


        goodAdapter = SearchGoodAdapter(this, goodList, R.layout.item_jing_xuan_good)
        rvVisitRecord.adapter = goodAdapter

        var itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview_normal_transparent)!!)
        rvVisitRecord.addItemDecoration(itemDecoration)

        //条目点击
        goodAdapter!!.setOnItemClickListener(LiuLanItemClickListener(this))

        // Reading the lazy property here creates the listener, after the adapter and decoration
        // are in place.
        rvVisitRecord.addOnScrollListener(preLoadRecyclerOnScrollListener)

    }


    //下拉刷新，从第一页重新请求
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // startPage is reset before the request so that the refresh fetches the first page.
        startPage = 1
        requestData()
    }

    /***************************滚动预加载********************************************************************************/
    private val preLoadRecyclerOnScrollListener by lazy {
        RecordScrollListenerFactory(this).invoke()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // startPage is not changed here, so the request uses whatever page number is current.
        requestData()
    }
}
