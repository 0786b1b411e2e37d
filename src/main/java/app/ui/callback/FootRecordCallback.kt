/*
 * Receives one page of the footprint list and merges it into the fragment's data. The fragment's
 * startPage decides the mode: page 1 replaces dataList and gets the full-screen error and empty
 * checks, while later pages append. Each non-null page advances startPage by one and ends the
 * load-more state. Only the first request shows the loading indicator, through the firstIn flag.
 */
package app.ui.callback

import android.content.Context
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.entity.SearchGoodListResultEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.MyFootRecordFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver

class FootRecordCallback(
    val fragment: MyFootRecordFragment,
    context: Context,
    fragment1: BaseFragment
) : BaseObserver<SearchGoodListResultEntity>(context, fragment1) {

    /**
     * @Description: 只要是第一个页面的请求,返回异常就显示全屏的错误提示
     */
    override fun shouldShowErrorView(): Boolean {
        return fragment.startPage == 1
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.refreshLayout?.finishLoadMore();
    }

    override fun shouldCheckEmpty(): Boolean {
        return fragment.startPage == 1
    }

    override fun onSuccess(entity: SearchGoodListResultEntity?) {
        fragment.hideLoading()
        // A null entity, result or list skips everything below, so startPage does not advance and
        // the refresh layout is left as it is.
        var list: MutableList<SearchGoodEntity>? = entity?.result?.list
        list?.let {
            if (fragment.startPage == 1) {
                fragment.dataList.clear();
                fragment.dataList.addAll(list)
            } else {
                fragment.dataList.addAll(list!!)
                fragment.adapter.setAfterDataChange()
            }
            fragment.refreshEmptyView()
            var layout: SmartRefreshLayout? =
                fragment.refreshLayout

            // A page of fewer than 21 items (for example 20) calls finishLoadMoreWithNoMoreData(),
            // while 21 or more calls finishLoadMore().
            if (it.size < 21) {
                layout?.finishLoadMoreWithNoMoreData()

            } else {
                layout?.finishLoadMore()
            }
            // Runs after the page is stored, so a later request sees the next page number: page 1
            // becomes 2.
            fragment.startPage++
        }

    }

    override fun shouldShowLoading(): Boolean {
        // Reading and then clearing firstIn makes only the first call return true; every later
        // request runs without the loading indicator.
        var first = fragment.firstIn
        fragment.firstIn = false
        return first
    }

    override fun handleBusinessError(entity: SearchGoodListResultEntity?) {
        // Code "10002" shows the empty view and calls finishRefreshWithNoMoreData() on page 1, but
        // only calls finishLoadMoreWithNoMoreData() on later pages. Other codes get the default handling.
        if (entity?.code == "10002") {
            if (fragment.startPage == 1) {
                fragment.showEmptyView()
                var layout: SmartRefreshLayout? =
                    fragment.refreshLayout
                layout?.finishRefreshWithNoMoreData()
            } else {
                var layout: SmartRefreshLayout? =
                    fragment.refreshLayout
                layout?.finishLoadMoreWithNoMoreData()
            }
        } else {
            super.handleBusinessError(entity)
        }
    }
}
