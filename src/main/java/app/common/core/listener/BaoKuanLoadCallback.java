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
    public final BaoKuanFragment fragment2;

    public BaoKuanLoadCallback(BaoKuanFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment2 = fragment;
    }

    @Override
    public boolean shouldShowLoading() {
        boolean tempFirstIn = fragment2.firstIn;
        fragment2.firstIn = false;
        return tempFirstIn;
    }

    @Override
    public void onSuccess(BaoKuanGoodEntity entity) {
        List<GoodBean> goods = entity.getList();
        if (fragment2.getStartPage() == 1) {
            fragment2.goodList.clear();
            if (goods != null && goods.size() > 0) {
                fragment2.goodList.addAll(goods);
            } else {
                fragment2.refreshLayout.setNoMoreData(true);
            }
            fragment2.adapter.notifyDataSetChanged();
            fragment2.refreshLayout.finishRefresh();
        } else {
            if (goods != null && goods.size() > 0) {
                fragment2.goodList.addAll(goods);
                fragment2.adapter.notifyDataSetChanged();
            } else {
                fragment2.refreshLayout.setNoMoreData(true);
            }
            fragment2.refreshLayout.finishLoadMore();
        }
        fragment2.scrollListener.resetLoading();
        fragment2.setStartPage(fragment2.getStartPage() + 1);
    }
}
