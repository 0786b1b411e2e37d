/*
 * Observer for paged search results in JingXuanFragment that appends each page to the fragment's
 * goods list and advances the start page. Loading, the empty check and the error view are all
 * turned off. Business code "10002" ends paging as having no more data instead of showing a toast.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SearchResultV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.net.BaseObserver;

import java.util.List;

public class JingXuanObserver extends BaseObserver<SearchResultV2Entity>{
    public final JingXuanFragment jingXuanFragment;

    public JingXuanObserver(JingXuanFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.jingXuanFragment = fragment;
    }

    @Override
    public boolean shouldShowErrorView() {
        // Called from onError as a hook, so this also stops the load-more animation when a request
        // fails.
        JingXuanFragment.getRefreshLayout(jingXuanFragment).finishLoadMore();
        return false;
    }

    @Override
    public void handleBusinessError(SearchResultV2Entity response) {
        // On page 1 the refresh ends, and on later pages the load-more ends; either way it is
        // marked as having no more data.
        if (response.getCode().equals("10002")) {
            if (jingXuanFragment.getStartPage() == 1) {
                JingXuanFragment.getRefreshLayout(jingXuanFragment).finishRefreshWithNoMoreData();
            } else {
                JingXuanFragment.getRefreshLayout(jingXuanFragment).finishLoadMoreWithNoMoreData();
            }
        } else {
            super.handleBusinessError(response);
        }
    }

    @Override
    public void onSuccess(SearchResultV2Entity response) {
        JingXuanFragment.getPreLoadListener(jingXuanFragment).resetLoading();
        List<SearchGoodEntity> list = response.getResult().getList();
        // An empty or null page marks no more data but still advances the start page below.
        if (list == null || list.size() <= 0) {
            JingXuanFragment.getRefreshLayout(jingXuanFragment).setNoMoreData(true);

        } else {
            JingXuanFragment.getSearchGoodList(jingXuanFragment).addAll(list);
            JingXuanFragment.getHeaderWrapper(jingXuanFragment).notifyDataSetChanged();
        }
        JingXuanFragment.getRefreshLayout(jingXuanFragment).finishLoadMore();
        jingXuanFragment.setStartPage(jingXuanFragment.getStartPage() + 1);
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }
}
