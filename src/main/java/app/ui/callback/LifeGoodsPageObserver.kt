/*
 * Handles load-more responses for LifeGoodsFragment. It closes the refresh layout's load-more
 * state, shows and fills the goods list when items arrive, and advances the fragment's shared
 * startPage. Unlike the empty-state observer, it leaves the empty view alone on an empty result
 * and does not override error handling, so those cases fall to BaseObserver with loading, error
 * view and empty checks disabled.
 */
package app.ui.callback

import android.content.Context
import android.view.View
import com.rendalio.misu.entity.LifeGoodsEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.LifeGoodsFragment
import app.net.BaseObserver

class LifeGoodsPageObserver(
    private val lifeGoodsFragment: LifeGoodsFragment,
    context: Context,
    fragment: BaseFragment
): BaseObserver<LifeGoodsEntity>(context, fragment) {
    override fun onSuccess(response: LifeGoodsEntity) {
        // finishLoadMore() runs on every success, whether or not the list has items.
        lifeGoodsFragment.smartRefreshLayout!!.finishLoadMore()
        if (response.result.list != null && response.result.list.size > 0) {
            lifeGoodsFragment.llEmpty!!.visibility = View.GONE
            lifeGoodsFragment.rvGoods!!.visibility = View.VISIBLE
            // Page 1 goes to setList(), later pages go to addData().
            if (lifeGoodsFragment.startPage == 1) {
                lifeGoodsFragment.lifeGoodsAdapter?.setList(response.result.list)
            } else {
                lifeGoodsFragment.lifeGoodsAdapter?.addData(response.result.list)
            }
        }
        // The page increments even when the list is empty, so repeated empty load-mores keep
        // raising the page number.
        lifeGoodsFragment.startPage++
    }

    override fun shouldShowLoading() = false

    override fun shouldShowErrorView() = false

    override fun shouldCheckEmpty() = false
}
