package app.ui.callback

import android.content.Context
import app.net.BaseObserver
import com.rendalio.misu.entity.SearchResultV2Entity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.SecondActivityFragment

/**
 * One page of a material's goods: page 1 replaces the list, later pages append.
 */
class RecommendCallback(val secondFragment: SecondActivityFragment, context: Context, baseFragment: BaseFragment) :
    BaseObserver<SearchResultV2Entity>(context, baseFragment) {

    override fun onSuccess(entity: SearchResultV2Entity?) {
        secondFragment.requestLoadMore(entity?.result?.list, secondFragment.goodList, secondFragment.searchGoodAdapter, secondFragment.refreshLayout)
    }

    /**
     * Code "10002" ends the list (the empty view on page 1); other codes get the base handling.
     */
    override fun handleBusinessError(response: SearchResultV2Entity) {
        secondFragment.showFailLoadMoreEmptyViewFragment(response, secondFragment, secondFragment.refreshLayout, SearchResponseAction(this, response))
    }

    fun applyResponse(response: SearchResultV2Entity) {
        super.handleBusinessError(response)
    }
}
