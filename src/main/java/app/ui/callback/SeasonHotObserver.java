/*
 * Observer for the paged goods list of SeasonHotFragment. Page 1 replaces the list and ends the
 * refresh, later pages append and end the load-more, and every response advances the start page.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.SeanHotEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.SeasonHotFragment;

import app.net.BaseObserver;

import java.util.List;

public class SeasonHotObserver extends BaseObserver<SeanHotEntity> {
    public final SeasonHotFragment seasonHotFragment;

    public SeasonHotObserver(SeasonHotFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.seasonHotFragment = fragment;
    }

    @Override
    public void onSuccess(SeanHotEntity response) {
        List<GoodBean> list = response.getList();
        if (seasonHotFragment.getStartPage() == 1) {
            if (list != null && list.size() > 0) {
                // Scrolls to the top before swapping in the new first page. An empty first page
                // keeps the old items and only marks no more data.
                seasonHotFragment.goodList.scrollToPosition(0);
                seasonHotFragment.goods.clear();
                seasonHotFragment.goods.addAll(list);
                seasonHotFragment.goodAdapter.notifyDataSetChanged();
            } else {
                seasonHotFragment.refreshLayout.setNoMoreData(true);
            }
            seasonHotFragment.refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                seasonHotFragment.goods.addAll(list);
                seasonHotFragment.goodAdapter.notifyDataSetChanged();
            } else {
                seasonHotFragment.refreshLayout.setNoMoreData(true);
            }
            seasonHotFragment.refreshLayout.finishLoadMore();
        }
        seasonHotFragment.setStartPage(seasonHotFragment.getStartPage() + 1);
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns the flag and clears it, so only the first request after firstIn is set shows the
        // loading view; the call in onSubscribe uses it up.
        boolean firstIn = seasonHotFragment.firstIn;
        seasonHotFragment.firstIn = false;
        return firstIn;
    }
}
