/*
 * Shows a paged list of goods for one material, taken from the "type" argument, with load-more
 * paging. getArgumentsData stores that material. requestData asks the API for the page from
 * getStartPage() for that material id, and hands the result to a RecommendCallback built with this
 * fragment. initView picks the item layout from the material type and builds the adapter over
 * goodList. It then wires the divider, the item click listener, the load-more listener and the
 * preload scroll listener. The material must be read before initView, or the default layout is
 * used.
 */
package com.rendalio.misu.fragment

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.ui.callback.RecommendCallback
import app.ui.callback.ScrollListenerProvider
import app.ui.callback.SecondActivityItemClickListener
import app.ui.callback.SecondActivityRefreshListener
import app.ui.paging.PageLoadMore
import com.rendalio.misu.R
import com.rendalio.misu.adapter.SearchGoodAdapter
import com.rendalio.misu.entity.MaterialEntity
import com.rendalio.misu.entity.RequestPlatformRecommond
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import io.reactivex.android.schedulers.AndroidSchedulers

class SecondActivityFragment : BaseFragment(),
    PageLoadMore<SearchGoodEntity, ViewHolder, SearchGoodAdapter> {

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchGoodAdapter: SearchGoodAdapter
    private var materialEntity: MaterialEntity? = null
    /**
     * The list the adapter is built over; it is public so objects given this fragment can reach
     * it.
     */
    val goodList = ArrayList<SearchGoodEntity>()
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Built by ScrollListenerProvider on first access, which happens in initView, and then reused.
     */
    private val preLoadRecyclerOnScrollListener: PreLoadRecyclerOnScrollListener by lazy(
        ScrollListenerProvider(this)
    )

    override fun getArgumentsData() {
        super.getArgumentsData()
        // Null when there is no arguments bundle or no "type" entry; the request then sends a null
        // material id, and initView falls to the default layout.
        materialEntity = arguments?.getParcelable("type")
    }

    public override fun requestData() {
        super.requestData()
        // The network call runs on the IO scheduler, and the callback receives results on the main
        // thread, so it may touch views.
        ApiClient.getInstance().apiService.getMaterial(
            RequestPlatformRecommond(
                getStartPage(),
                materialEntity?.material_id
            )
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecommendCallback(this, requireContext(), this))
    }

    override fun initView(view: View?) {
        view?.findViewById<RecyclerView>(R.id.rvContent)?.apply {
            layoutManager = LinearLayoutManager(
                requireContext()
            )
        }
        // Item layout depends on the material type
        val layout =
            when (materialEntity?.type) {
                // Type 3, any unlisted type and a null material all take the else branch,
                // item_activity_3.
                1 -> R.layout.item_activity_1
                2 -> R.layout.item_activity_2
                4 -> R.layout.item_jing_xuan_good
                else -> R.layout.item_activity_3
            }
        searchGoodAdapter =
            SearchGoodAdapter(
                requireContext(),
                goodList,
                layout
            )
        view?.findViewById<RecyclerView>(R.id.rvContent)?.adapter =
            searchGoodAdapter
        // Each call to initView adds one more decoration to the same RecyclerView.
        view?.findViewById<RecyclerView>(R.id.rvContent)?.addItemDecoration(
            DividerItemDecoration(
                requireContext()
            )
        )
        searchGoodAdapter.setOnItemClickListener(SecondActivityItemClickListener(this))
        // Kept so code outside initView can reach the refresh layout.
        refreshLayout = view?.findViewById(R.id.refreshLayout)
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener(
            SecondActivityRefreshListener(this)
        )
        view?.findViewById<RecyclerView>(R.id.rvContent)
            ?.addOnScrollListener(preLoadRecyclerOnScrollListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_second_actitivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class DividerItemDecoration(val context: Context) :
        Y_DividerItemDecoration(context) {
        /**
         * itemPosition is ignored, so every row, including the first, gets a transparent top line
         * of 10 with no padding, which acts as a gap.
         */
        override fun getDivider(itemPosition: Int): Y_Divider {
            return Y_DividerBuilder()
                .setTopSideLine(
                    true,
                    ContextCompat.getColor(context, R.color.transparent),
                    10f,
                    0f,
                    0f
                )
                .create()!!
        }
    }
}
