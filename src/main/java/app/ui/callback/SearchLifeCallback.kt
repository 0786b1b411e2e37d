/*
 * Receives life-goods search results and switches between goodsList and emptyLayout. A non-empty
 * page replaces or extends goodsAdapter's data and shows the list; an empty page, an error or a
 * business error shows emptyLayout only while startPage is 1, so later pages leave the screen as
 * it is. The loading, error-view and empty-check hooks of the base observer all return false.
 */
package app.ui.callback

import android.view.View
import android.content.Context
import app.net.BaseObserver
import com.rendalio.misu.entity.LifeGoodsEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.SearchLifeFragment

class SearchLifeCallback(
    val searchFragment: SearchLifeFragment,
    context: Context,
    baseFragment: BaseFragment
) :
    BaseObserver<LifeGoodsEntity>(context, baseFragment) {

    override fun onSuccess(lifeGoodsEntity: LifeGoodsEntity) {
        if (lifeGoodsEntity.result.list != null && lifeGoodsEntity.result.list.size > 0) {
            searchFragment.emptyLayout!!.visibility = View.GONE
            searchFragment.goodsList!!.visibility = View.VISIBLE
            // Page 1 goes through setList and later pages go through addData.
            if (searchFragment.startPage == 1) {
                searchFragment.goodsAdapter?.setList(lifeGoodsEntity.result.list)
            } else {
                searchFragment.goodsAdapter?.addData(lifeGoodsEntity.result.list)
            }
            // Also runs after addData, so a later page scrolls the list back to the top.
            searchFragment.goodsList!!.scrollToPosition(0)
        } else {
            if (searchFragment.startPage == 1) {
                searchFragment.emptyLayout!!.visibility = View.VISIBLE
                searchFragment.goodsList!!.visibility = View.GONE
            }
        }
        // Increments after empty pages too: after an empty page 1, startPage is 2, so a following
        // empty result leaves the layout unchanged.
        searchFragment.startPage++
    }

    /**
     * startPage is not advanced here, so the next request reuses the same page number.
     */
    override fun onError(e: Throwable) {
        if (searchFragment.startPage == 1) {
            searchFragment.emptyLayout!!.visibility = View.VISIBLE
            searchFragment.goodsList!!.visibility = View.GONE
        }
    }

    override fun handleBusinessError(lifeGoodsEntity: LifeGoodsEntity?) {
        if (searchFragment.startPage == 1) {
            searchFragment.emptyLayout!!.visibility = View.VISIBLE
            searchFragment.goodsList!!.visibility = View.GONE
        }
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }
}
