/*
 * Applies each page of the order list response to OrderMyFragment. Page 1 replaces the list, later
 * pages append, and the page counter moves on after every success. Each success also restarts the
 * fragment's countdown timer. A code of 10002 counts as no data, and loading shows only on the
 * first request.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.OrderListV2ResultEntity;
import com.rendalio.misu.entity.OrderV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.OrderMyFragment;

import app.net.BaseObserver;

import java.util.Collection;
import java.util.List;

public class OrderMyListCallback extends BaseObserver<OrderListV2ResultEntity> {

    public final OrderMyFragment fragment;

    public OrderMyListCallback(OrderMyFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderListV2ResultEntity t) {
        List<OrderV2Entity> list = t.getResult().getList();
        // A non-empty page 1 replaces both orderList and the adapter's data. An empty page 1
        // leaves the old rows and only marks that there is no more data.
        if (fragment.getStartPage() == 1) {
            if (list != null && list.size() > 0) {
                fragment.orderList.clear();
                fragment.orderList.addAll(list);
                fragment.adapter.setNewInstance(list);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // 空数据
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                fragment.orderList.addAll(list);
                fragment.adapter.addData((Collection) list);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // 空数据
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishLoadMore();
        }
        // The counter moves on even after an empty page, so the next load asks for the following
        // page.
        fragment.setStartPage(fragment.getStartPage() + 1);

        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        // The timer runs 86,400,000 ms (24 hours) and ticks every 1000 ms. The previous timer is
        // cancelled first, so only the newest one keeps running.
        fragment.countDownTimer = new OrderCountdownTimer(this, 86400000L, 1000L).start();
    }

    @Override
    public void handleBusinessError(OrderListV2ResultEntity result) {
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
        // Returns true only on the first call, then clears firstIn, so later loads show no loading
        // indicator.
        boolean firstIn = fragment.firstIn;
        fragment.firstIn = false;
        return firstIn;
    }
}
