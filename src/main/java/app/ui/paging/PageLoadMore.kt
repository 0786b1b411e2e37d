/*
 * Shares paging logic driven by the startPage counter. requestLoadMore puts a fetched page into
 * the backing list, notifies the adapter and ends the refresh or load-more. The two showFail
 * methods handle a failed response for an activity or a fragment.
 */
package app.ui.paging

import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.fragment.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

interface PageLoadMore<T, E : RecyclerView.ViewHolder, V : RecyclerView.Adapter<E>> {
    var startPage:Int
    fun requestLoadMore(goodList:List<T>?,goodEntitys:MutableList<T>,headerAndFooterWrapper: V, refreshLayout: RefreshLayout?){
        // Page 1 is a refresh: a non-empty result replaces the whole list, and a null or empty one
        // marks no more data.
        if (startPage == 1) {
            if (goodList !=null && !goodList.isEmpty()) {
                goodEntitys.clear()
                goodEntitys.addAll(goodList)
                headerAndFooterWrapper.notifyDataSetChanged()
            } else {
                refreshLayout?.setNoMoreData(true)
            }
            refreshLayout?.finishRefresh()
        } else {
            if (goodList !=null && !goodList.isEmpty()) {
                goodEntitys.addAll(goodList)
                headerAndFooterWrapper.notifyDataSetChanged()
            } else {
                refreshLayout?.setNoMoreData(true)
            }
            refreshLayout?.finishLoadMore()
        }
        // This runs after every call, even an empty one, so with startPage 1 and an empty first
        // result the next request asks for page 2.
        startPage++
    }

    /**
     * Neither fail method changes startPage, and a null response goes to onFailResponse.
     */
    fun showFailLoadMoreEmptyViewActivity(response:BaseResponse<*>?,baseActivity:BaseActivity,refreshLayout: RefreshLayout,onFailResponse:()->Unit){
        // code "10002": empty view on the first page, otherwise only the refresh layout is ended
        if (response?.code == "10002") {
            if (startPage == 1) {
                baseActivity.showEmptyDataView()
                refreshLayout.finishRefreshWithNoMoreData()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            onFailResponse()
        }
    }
    /**
     * This works like the activity version, but the refresh layout may be null and the fragment
     * shows the empty view.
     */
    fun showFailLoadMoreEmptyViewFragment(response:BaseResponse<*>?,baseFragment:BaseFragment,refreshLayout: RefreshLayout?,onFailResponse:()->Unit){
        if (response?.code == "10002") {
            if (startPage == 1) {
                baseFragment.showEmptyView()
                refreshLayout?.finishRefreshWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        } else {
            onFailResponse()
        }
    }
}
