/*
 * Receives one page of hot-list goods and writes it into BaoKuanFragment's shared state: goodList,
 * the adapter, the refresh layout, the scroll listener and the page counter. The fragment's
 * startPage decides whether the page replaces or appends, and each success re-arms the preloading
 * scroll listener and moves the counter on.
 */
package app.common.core.listener;

import android.content.Context;

import com.rendalio.misu.entity.BaoKuanGoodEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.BaoKuanFragment;

import java.util.List;

import app.net.BaseObserver;

/**
 * Fills one category page of the daily hot list: page 1 replaces the goods, later pages append.
 */
public class BaoKuanLoadCallback extends BaseObserver<BaoKuanGoodEntity> {
    public final BaoKuanFragment fragment;

    public BaoKuanLoadCallback(BaoKuanFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public boolean shouldShowLoading() {
        // Reads and clears firstIn, so only the fragment's first request shows the loading view;
        // later pages and refreshes load quietly.
        boolean tempFirstIn = fragment.firstIn;
        fragment.firstIn = false;
        return tempFirstIn;
    }

    @Override
    public void onSuccess(BaoKuanGoodEntity entity) {
        List<GoodBean> goods = entity.getList();
        if (fragment.getStartPage() == 1) {
            fragment.goodList.clear();
            if (goods != null && goods.size() > 0) {
                fragment.goodList.addAll(goods);
            } else {
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.finishRefresh();
        } else {
            if (goods != null && goods.size() > 0) {
                fragment.goodList.addAll(goods);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishLoadMore();
        }
        fragment.scrollListener.resetLoading();
        // The counter advances even after an empty page, which has already set no more data.
        fragment.setStartPage(fragment.getStartPage() + 1);
    }
}
