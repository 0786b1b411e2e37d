/*
 * Forwards each onLoadMore trigger from the pre-loading scroll listener to the search fragment's
 * searchGoods, holding no state of its own.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.SearchFragment;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;

public class SearchLoadMoreListener extends PreLoadRecyclerOnScrollListener {

    public final SearchFragment fragment;

    public SearchLoadMoreListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.searchGoods();
    }

}
