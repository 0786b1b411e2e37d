/*
 * Pages through the favourites of MyFavorFragment, using the fragment's startPage and firstIn as
 * shared state. Page 1 replaces the list and later pages append. The error view and the empty-data
 * check apply only to page 1, and an error ends only the load-more.
 */
package app.ui.callback

import android.content.Context
import app.net.BaseObserver
import com.rendalio.misu.entity.SearchGoodListResultEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.MyFavorFragment

class FavorListCallback(
    val fragment: MyFavorFragment,
    context: Context,
    fragment1: BaseFragment
) : BaseObserver<SearchGoodListResultEntity>(context, fragment1) {

    override fun shouldShowErrorView(): Boolean {
        return fragment.startPage == 1
    }

    override fun shouldCheckEmpty(): Boolean {
        return fragment.startPage == 1
    }

    override fun shouldShowLoading(): Boolean {
        val first = fragment.firstIn
        fragment.firstIn = false
        return first
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.refreshLayout?.finishLoadMore()
    }

    override fun onSuccess(entity: SearchGoodListResultEntity?) {
        // A missing entity, result or list returns at once and leaves startPage unchanged.
        val list = entity?.result?.list ?: return
        if (fragment.startPage == 1) {
            fragment.goodList.clear()
        }
        fragment.goodList.addAll(list)
        fragment.adapter.notifyDataSetChanged()
        // A page of fewer than 21 goods, such as 20, marks the end of the list.
        if (list.size < 21) {
            fragment.refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            fragment.refreshLayout?.finishLoadMore()
        }
        fragment.startPage++
    }
}
