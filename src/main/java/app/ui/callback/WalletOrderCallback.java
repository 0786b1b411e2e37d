/*
 * Applies each page of the order list response to OrderMyWalletFragment. Page 1 replaces
 * orderList, later pages append, and the adapter is then told to redraw. After each success the
 * page counter moves on, and a new refresh timer replaces the old one. A code of 10002 means no
 * data, and loading shows only on the first request.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.OrderListV2ResultEntity;
import com.rendalio.misu.entity.OrderV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.OrderMyWalletFragment;

import app.net.BaseObserver;

import java.util.List;

public class WalletOrderCallback extends BaseObserver<OrderListV2ResultEntity> {

    public final OrderMyWalletFragment fragment;

    public WalletOrderCallback(OrderMyWalletFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderListV2ResultEntity t) {
        List<OrderV2Entity> list = t.getResult().getList();
        if (fragment.getStartPage() == 1) {
            if (list != null && list.size() > 0) {
                fragment.orderList.clear();
                fragment.orderList.addAll(list);
                // Only a notify follows, with no data handed over, so new rows show only if the
                // adapter is backed by orderList.
                fragment.adapter.notifyDataSetChanged();
            } else {
                // 空数据
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                fragment.orderList.addAll(list);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // 空数据
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishLoadMore();
        }
        fragment.setStartPage(fragment.getStartPage() + 1);

        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        // The WalletRefreshTimer runs for 24 hours and redraws the list every second. Cancelling
        // the previous timer first leaves just one alive.
        fragment.countDownTimer = new WalletRefreshTimer(this, 86400000L, 1000L).start();
    }

    @Override
    public void handleBusinessError(OrderListV2ResultEntity result) {
        // Code 10002 means no data: page 1 shows the empty view, and later pages end load-more.
        // Any other code falls back to the base handling.
        if (result.getCode().equals("10002")) {
            // 空数据
            if (fragment.getStartPage() == 1) {
                fragment.showEmptyView();
                fragment.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            super.handleBusinessError(result);
        }
    }

    @Override
    public boolean shouldShowLoading() {
        boolean firstIn = fragment.firstIn;
        fragment.firstIn = false;
        return firstIn;
    }
}
