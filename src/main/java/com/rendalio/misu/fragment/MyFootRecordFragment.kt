package com.rendalio.misu.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.ui.callback.FootDeleteCallback
import app.ui.callback.FootRecordCallback
import app.ui.callback.FootRecordClearClickListener
import app.ui.callback.FootRecordDeleteCallback
import app.ui.callback.FootRecordDeleteClickListener
import app.ui.callback.FootRecordGrouper
import app.ui.callback.FootRefreshListener
import app.ui.callback.FootScrollListenerFactory
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import com.rendalio.misu.adapter.MyFootRecordAdapter
import com.rendalio.misu.adapter.MyFootRecordDetailAdapter
import com.rendalio.misu.entity.RequestDeleteBrowser
import com.rendalio.misu.entity.RequestPageSize
import com.rendalio.misu.entity.SearchGoodEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 我的足迹：the browse history of BrowserRecordActivity, grouped by browse date. In delete mode the
 * chosen goods can be deleted, or the whole history cleared.
 */
class MyFootRecordFragment : BaseFragment(), MyFootRecordDetailAdapter.ChooseToDelte {
    var refreshLayout: SmartRefreshLayout? = null
    lateinit var adapter: MyFootRecordAdapter
    // Every record loaded so far, in the server's order
    val dataList: MutableList<SearchGoodEntity> = ArrayList()
    // The records chosen in delete mode
    val selectedRecords: MutableList<SearchGoodEntity> = ArrayList()
    private var llDeleteRecord: LinearLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_my_foot_record

    override fun initView(view: View?) {
        mTvEmptyDataTip?.text = "暂无浏览记录"
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener(FootRefreshListener(this))
        val recyclerView: RecyclerView? = view?.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        adapter = MyFootRecordAdapter(this)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(FootScrollListenerFactory(this).invoke())
        llDeleteRecord = view?.findViewById(R.id.llDeleteRecord)
        view?.findViewById<View>(R.id.tvClearRecord)?.setOnClickListener(FootRecordClearClickListener(this))
        view?.findViewById<View>(R.id.tvDeleteRecord)?.setOnClickListener(FootRecordDeleteClickListener(this))
    }

    public override fun requestData() {
        ApiClient.getInstance().apiService
            .toGetRecord(RequestPageSize(startPage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FootRecordCallback(this, requireActivity(), this))
    }

    /**
     * Groups dataList by browse date off the main thread; FootRecordUpdater shows the groups, or the
     * empty view when there are none.
     */
    fun refreshEmptyView() {
        Thread(FootRecordGrouper(this)).start()
    }

    /**
     * Follows the activity's delete mode: the delete bar and the check boxes show only in it.
     */
    fun refreshEditMode() {
        val deleteMode = (activity as BrowserRecordActivity).isDelete()
        llDeleteRecord?.visibility = if (deleteMode) View.VISIBLE else View.GONE
        if (!deleteMode) {
            for (record in selectedRecords) {
                record.isChoose = false
            }
            selectedRecords.clear()
        }
        adapter.changeDeleteMode(deleteMode)
    }

    /**
     * After a delete: leaves delete mode and shows what is left.
     */
    fun resetState() {
        adapter.setAfterDataChange()
        refreshEmptyView()
    }

    override fun onChooseChanged(entity: SearchGoodEntity) {
        if (entity.isChoose) {
            if (!selectedRecords.contains(entity)) selectedRecords.add(entity)
        } else {
            selectedRecords.remove(entity)
        }
    }

    /**
     * Deletes the chosen records, their ids joined by commas.
     */
    fun deleteSelectedRecords() {
        val ids = selectedRecords.joinToString(",") { it.id.toString() }
        ApiClient.getInstance().apiService
            .deleteBrowse(RequestDeleteBrowser(ids))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FootRecordDeleteCallback(this, requireActivity(), this))
    }

    /**
     * Clears the whole browse history.
     */
    fun clearAllRecords() {
        ApiClient.getInstance().apiService
            .deleteBrowse(RequestDeleteBrowser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FootDeleteCallback(this, requireActivity(), this))
    }
}
