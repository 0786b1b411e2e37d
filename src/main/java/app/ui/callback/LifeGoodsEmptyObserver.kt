/*
 * Handles a goods list response for LifeGoodsFragment by reading and writing the fragment's
 * startPage, llEmpty, rvGoods and lifeGoodsAdapter directly. A non-empty list hides the empty view
 * and either replaces the adapter data (page 1) or appends to it (later pages). An empty list, an
 * error or a business error shows the empty view only while on page 1. The base observer's
 * loading, error-view and empty checks are all switched off.
 */
package app.ui.callback

import android.content.Context
import android.view.View
import com.rendalio.misu.entity.LifeGoodsEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.LifeGoodsFragment
import app.net.BaseObserver

class LifeGoodsEmptyObserver(
    private val lifeGoodsFragment: LifeGoodsFragment,
    context: Context,
    fragment: BaseFragment
): BaseObserver<LifeGoodsEntity>(context, fragment) {
    override fun onSuccess(response: LifeGoodsEntity) {
        if (response.result.list != null && response.result.list.size > 0) {
            lifeGoodsFragment.llEmpty!!.visibility = View.GONE
            lifeGoodsFragment.rvGoods!!.visibility = View.VISIBLE
            if (lifeGoodsFragment.startPage == 1) {
                lifeGoodsFragment.lifeGoodsAdapter?.setList(response.result.list)
            } else {
                lifeGoodsFragment.lifeGoodsAdapter?.addData(response.result.list)
            }
        } else {
            // On a later page an empty result leaves the list already shown in place.
            if (lifeGoodsFragment.startPage == 1) {
                lifeGoodsFragment.llEmpty!!.visibility = View.VISIBLE
                lifeGoodsFragment.rvGoods!!.visibility = View.GONE
            }
        }
        // The page advances after every success, even an empty one, so an empty page 1 moves
        // startPage to 2; errors never advance it.
        lifeGoodsFragment.startPage++
    }

    override fun onError(e: Throwable) {
        if (lifeGoodsFragment.startPage == 1) {
            lifeGoodsFragment.llEmpty!!.visibility = View.VISIBLE
            lifeGoodsFragment.rvGoods!!.visibility = View.GONE
        }
    }

    override fun handleBusinessError(entity: LifeGoodsEntity?) {
        if (lifeGoodsFragment.startPage == 1) {
            lifeGoodsFragment.llEmpty!!.visibility = View.VISIBLE
            lifeGoodsFragment.rvGoods!!.visibility = View.GONE
        }
    }

    override fun shouldShowLoading() = false

    override fun shouldShowErrorView() = false

    override fun shouldCheckEmpty() = false
}
