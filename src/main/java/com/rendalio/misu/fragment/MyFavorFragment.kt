/*
 * Shows the favourite goods in a RecyclerView fed from goodList, which the fragment passes to
 * MyFavorAdapter. requestData asks the API for the page given by startPage and hands the result to
 * FavorListCallback on the main thread. Pull-down refresh is off, so the load-more gesture is the
 * only manual trigger. Row clicks go through MyFavorItemClickListener and delete buttons through
 * deleteFavor, whose FavorDeleteCallback receives the entity being removed.
 */
package com.rendalio.misu.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.ui.callback.FavorDeleteCallback
import app.ui.callback.FavorListCallback
import app.ui.callback.FavorRefreshListener
import app.ui.callback.MyFavorItemClickListener
import com.rendalio.misu.R
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.adapter.MyFavorAdapter
import com.rendalio.misu.entity.RequestDeleteBrowser
import com.rendalio.misu.entity.RequestPageSize
import com.rendalio.misu.entity.SearchGoodEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 我的收藏：the favourite goods; pulling up loads the list again from page 1. A good opens its
 * detail, and its delete button removes it from the favourites.
 */
class MyFavorFragment : BaseFragment() {
    /**
     * Null until initView finds it in the layout, hence the safe calls.
     */
    var refreshLayout: SmartRefreshLayout? = null
    lateinit var adapter: MyFavorAdapter
    // Every favourite loaded so far, in the server's order
    val goodList: MutableList<SearchGoodEntity> = ArrayList()
    /**
     * A read-only view of the same list object, not a copy, so it reflects every later change to
     * goodList.
     */
    val favorList: List<SearchGoodEntity>
        get() = goodList

    override fun getLayoutId(): Int = R.layout.fragment_my_favor

    override fun initView(view: View?) {
        mTvEmptyDataTip?.text = "暂无收藏"
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener(FavorRefreshListener(this))
        val recyclerView: RecyclerView? = view?.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Passes goodList itself rather than a copy.
        adapter = MyFavorAdapter(requireContext(), goodList)
        // The delete handler reads the row position from the clicked view's tag, so each delete
        // button needs an Int tag or the cast throws.
        adapter.setClickListener(MyFavorItemClickListener(this), View.OnClickListener { deleteFavor(it.tag as Int) })
        recyclerView?.adapter = adapter
    }

    public override fun requestData() {
        ApiClient.getInstance().apiService
            .getFavorList(RequestPageSize(startPage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavorListCallback(this, requireActivity(), this))
    }

    /**
     * Removes the good at pos from the favourites.
     */
    fun deleteFavor(pos: Int) {
        // Throws IndexOutOfBoundsException if pos is outside goodList. The server call sends the
        // good's id, not its item_id.
        val entity = goodList[pos]
        ApiClient.getInstance().apiService
            .deleteFavor(RequestDeleteBrowser(entity.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavorDeleteCallback(this, requireActivity(), this, entity))
    }

    companion object {
        @JvmStatic
        fun openDetail(fragment: MyFavorFragment, entity: SearchGoodEntity) {
            GoodDetailActivity.startRecordActivity(fragment.requireContext(), entity)
        }
    }
}
