/*
 * Shows a paged list of friend statistics below a horizontal row of six filter choices, using the
 * fragment's type argument, the selected choice position and startPage to build each request.
 * getArgumentsData must run before requestData, because requestData dereferences type with !!.
 * initView fills both adapters and hands the fragment to the click, refresh and reload listeners.
 * FriendsStatisticsCallback receives the server response on the main thread.
 */
package com.rendalio.misu.fragment

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.ui.callback.FriendsChoiceItemClickListener
import app.ui.callback.FriendsRefreshListener
import app.ui.callback.FriendsReloadClickListener
import app.ui.callback.FriendsStatisticsCallback
import com.rendalio.misu.R
import com.rendalio.misu.adapter.FriendsChoiceAdapter
import com.rendalio.misu.adapter.FriendsStatisticsAdapter
import com.rendalio.misu.entity.FriendsChoiceEntity
import com.rendalio.misu.entity.RequestFriendsStatistics
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_friends_statistics.*

class FriendsStatisticsFragment: BaseFragment() {
    var type: Int? = null
    var friendsStatisticsAdapter: FriendsStatisticsAdapter?=null
    var friendsChoiceAdapter: FriendsChoiceAdapter?=null
    var rvChoice: RecyclerView?=null
    var tvNoDataRefresh: TextView?=null
    var rlNoData: RelativeLayout?=null
    var smartRefreshLayout: SmartRefreshLayout?=null
    var rvList:RecyclerView?=null
    // Index into friendsChoiceAdapter's data for the active filter; -1 means no choice, so
    // requestData sends only type and startPage.
    var position = -1
    override fun getArgumentsData() {
        val bundle = arguments
        // bundle!! throws when the fragment has no arguments, and getInt yields 0 if the "type"
        // key is absent.
        type = bundle!!.getInt("type")
    }
    public override fun requestData() {
        var requestFriendsStatistics: RequestFriendsStatistics? = null
        if (position == -1) {
            requestFriendsStatistics = RequestFriendsStatistics(type!!, startPage)
        } else {
            // Positions 4 and 5 act as on/off toggles driven by istype: when on, position 5 adds
            // "0" and position 4 adds "1" to the request; when off, the request matches the
            // unfiltered one.
            when (position) {
                5 -> {
                    if (friendsChoiceAdapter?.data?.get(position)?.istype!!) {
                        requestFriendsStatistics = RequestFriendsStatistics(type!!, "0", startPage)
                    } else {
                        requestFriendsStatistics = RequestFriendsStatistics(type!!, startPage)
                    }
                }
                4 -> {
                    if (friendsChoiceAdapter?.data?.get(position)?.istype!!) {
                        requestFriendsStatistics = RequestFriendsStatistics(type!!, "1", startPage)
                    } else {
                        requestFriendsStatistics = RequestFriendsStatistics(type!!, startPage)
                    }
                }
                else -> {
                    // The other positions sort by their friendsField: sortType "2" requests "asc"
                    // and "3" requests "desc".
                    if (TextUtils.equals(friendsChoiceAdapter!!.data[position].sortType, "2")) {
                        requestFriendsStatistics =
                            RequestFriendsStatistics(type!!, friendsChoiceAdapter!!.data[position].friendsField, "asc", startPage)
                    } else if (TextUtils.equals(friendsChoiceAdapter!!.data[position].sortType, "3")) {
                        requestFriendsStatistics =
                            RequestFriendsStatistics(type!!, friendsChoiceAdapter!!.data[position].friendsField, "desc", startPage)
                    }
                }
            }
        }
        // Work is subscribed on the io scheduler and observed on the Android main thread, so the
        // callback can update views directly.
        val call = ApiClient.getInstance().getApiService().getFriendsStatistics(requestFriendsStatistics).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
        // requireContext throws if the fragment is detached when the request is issued.
        call.subscribe(FriendsStatisticsCallback(this, requireContext(), this))
    }
    override fun initView(view: View?) {
        tvNoTip?.text = "没有蜜友"
        rvChoice=view?.findViewById(R.id.rvChoice)
        smartRefreshLayout=view?.findViewById(R.id.refreshLayout)
        tvNoDataRefresh=view?.findViewById(R.id.tvNoDataRefresh)
        rlNoData=view?.findViewById(R.id.rlNoData)
        rvList=view?.findViewById(R.id.rvList)
        // The filter row scrolls horizontally, while rvList below uses the default vertical
        // layout.
        rvChoice?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val choiceList = ArrayList<FriendsChoiceEntity>()
        // The list order fixes the position mapping in requestData: index 4 holds the "6" entry
        // and index 5 holds the "7" entry, which are the toggle cases.
        choiceList.add(FriendsChoiceEntity("1", "1", false, false,false))
        choiceList.add(FriendsChoiceEntity("2", "1", false, false,false))
        choiceList.add(FriendsChoiceEntity("3", "1", false, false,false))
        choiceList.add(FriendsChoiceEntity("4", "1", false, false,false))
        choiceList.add(FriendsChoiceEntity("6", "1", false, false,false))
        choiceList.add(FriendsChoiceEntity("7", "1", false, false,false))
        friendsChoiceAdapter= FriendsChoiceAdapter()
        // The adapter is attached before setNewData, so the six choices render as soon as they are
        // supplied.
        rvChoice?.adapter = friendsChoiceAdapter
        friendsChoiceAdapter?.setNewData(choiceList)
        friendsChoiceAdapter?.setOnItemClickListener(FriendsChoiceItemClickListener(this))

        rvList?.layoutManager = LinearLayoutManager(context)
        friendsStatisticsAdapter= FriendsStatisticsAdapter()
        rvList?.adapter = friendsStatisticsAdapter
        // Pull-to-refresh and the empty-state reload text both pass this fragment to their
        // listeners, so each can act on its state.
        smartRefreshLayout?.setOnRefreshListener(FriendsRefreshListener(this))
        tvNoDataRefresh?.setOnClickListener(FriendsReloadClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_friends_statistics
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
