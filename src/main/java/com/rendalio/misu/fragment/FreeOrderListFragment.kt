/*
 * Shows a fixed list of free-order goods taken from a FreeOrderListEntity passed in the arguments
 * under "hour", with no network loading. getArgumentsData stores the entity, and initView builds
 * the adapter from its status and list. initView then chooses between the list and an empty-state
 * text.
 */
package com.rendalio.misu.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.FreeOrderListAdapter
import com.rendalio.misu.entity.FreeOrderListEntity
import com.rendalio.misu.entity.SearchGoodEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FreeOrderListFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    private var noGoodText: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_crazy_xin_tiao
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    var orderListEntity: FreeOrderListEntity? = null
    var freeOrderListAdapter: FreeOrderListAdapter? = null


    /**
     * Gives the entity's time, which can still be null when the entity exists, or an empty string
     * when there is no entity.
     */
    fun initLoadingDialog(): String? {
        return if (orderListEntity != null){
            orderListEntity?.time
        } else{
            ""
        }
    }
    private val goodList: MutableList<SearchGoodEntity> = ArrayList()
    override fun getArgumentsData() {
        orderListEntity = arguments?.getParcelable<FreeOrderListEntity>("hour")
    }

    override fun initView(view: View?) {
        recyclerView = view?.findViewById(R.id.rvCrazyXinTiao)
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        noGoodText = view?.findViewById(R.id.tvNoGood)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Relies on orderListEntity already being read from the arguments, and throws if the
        // entity or its status is null.
        freeOrderListAdapter = FreeOrderListAdapter(orderListEntity!!.status!!)
        recyclerView?.adapter = freeOrderListAdapter
        freeOrderListAdapter?.setList(orderListEntity?.list)
        // A list of 3 items hides the empty text and shows the refresh layout, while a null or
        // empty list does the reverse.
        if (orderListEntity?.list!= null && orderListEntity?.list!!.size >0){
            noGoodText?.visibility = View.GONE
            refreshLayout?.visibility = View.VISIBLE
        }else{
            noGoodText?.visibility = View.VISIBLE
            refreshLayout?.visibility = View.GONE
        }
        // The click listener receives this fragment.
        freeOrderListAdapter!!.setOnItemClickListener(app.ui.callback.FreeOrderItemClickListener(this))

    }

}
