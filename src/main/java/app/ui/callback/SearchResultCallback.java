/*
 * Applies one page of search results to the search fragment. Page 1 replaces the goods list or
 * shows the empty view, later pages append, and the refresh layout's refresh or load-more is
 * finished either way. The page number is captured when the callback is built, so branching and
 * the next page stay tied to this request even if the fragment's counter moves meanwhile. Success
 * also resets the scroll listener's loading state, switches to the results view and records the
 * typed text as lastKeyword.
 */
package app.ui.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SearchResultV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.SearchFragment;

import java.util.List;

public class SearchResultCallback extends BaseObserver<SearchResultV2Entity> {

    public final SearchFragment fragment;
    /**
     * The page this request was made for, set once in the constructor, so the fragment's start
     * page must already hold it when the callback is created.
     */
    public final int page;

    public SearchResultCallback(SearchFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
        this.page = fragment.getStartPage();
    }

    /**
     * Unlike the page field, this reads the fragment's counter at the moment the base observer
     * asks.
     */
    @Override
    public boolean shouldShowErrorView() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // On error the refresh layout gets the same finish call as that page's success.
        if (page == 1) {
            fragment.refreshLayout.finishRefresh();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean shouldCheckEmpty() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public void onSuccess(SearchResultV2Entity data) {
        fragment.scrollListener.resetLoading();
        fragment.showResults();
        fragment.lastKeyword = fragment.searchInput.getText().toString();
        List<SearchGoodEntity> list = data.getResult().getList();
        if (page == 1) {
            if (list != null && list.size() > 0) {
                fragment.goods.clear();
                fragment.goods.addAll(list);
                if (fragment.goodAdapter != null) {
                    fragment.goodAdapter.notifyDataSetChanged();
                }
            } else {
                fragment.refreshLayout.setNoMoreData(true);
                fragment.showEmptyView();
            }
            fragment.refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                fragment.goods.addAll(list);
                if (fragment.goodAdapter != null) {
                    fragment.goodAdapter.notifyDataSetChanged();
                }
            } else {
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishLoadMore();
        }
        // The next page comes from the captured page: a page 3 reply sets the counter to 4,
        // whatever it held in between.
        fragment.setStartPage(page + 1);
    }

    /**
     * Loading is requested only for page 1 with firstIn set; SortItemClickListener sets firstIn to
     * true on every sort tap.
     */
    @Override
    public boolean shouldShowLoading() {
        return fragment.firstIn && fragment.getStartPage() == 1;
    }

    @Override
    public void handleBusinessError(SearchResultV2Entity entity) {
        // Code "10002" is handled here. Page 1 shows the empty view, and later pages call finishLoadMoreWithNoMoreData
        // instead of the base handler.
        if (entity.getCode().equals("10002")) {
            if (page == 1) {
                fragment.showEmptyView();
                fragment.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            super.handleBusinessError(entity);
        }
    }

}
