/*
 * Receives one page of life-goods search results for the search fragment. Page 1 replaces the
 * adapter's list and later pages append to it. A non-empty page hides the empty layout and shows
 * the goods list.
 */
package app.ui.callback

import android.content.Context
import android.view.View
import com.rendalio.misu.entity.LifeGoodsEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.SearchLifeFragment
import app.net.BaseObserver

class SearchGoodsCallback(
    val fragment: SearchLifeFragment,
    context: Context,
    fragment1: BaseFragment
) : BaseObserver<LifeGoodsEntity>(context, fragment1) {
    override fun onSuccess(response: LifeGoodsEntity) {
        fragment.refreshLayout!!.finishLoadMore()
        if (response.result.list != null && response.result.list.size > 0) {
            fragment.emptyLayout!!.visibility = View.GONE
            fragment.goodsList!!.visibility = View.VISIBLE
            if (fragment.startPage == 1) {
                fragment.goodsAdapter?.setList(response.result.list)
            } else {
                fragment.goodsAdapter?.addData(response.result.list)
            }
        }
        // startPage advances even for an empty or null list, so the next call sees the following
        // page number.
        fragment.startPage++
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }

}
