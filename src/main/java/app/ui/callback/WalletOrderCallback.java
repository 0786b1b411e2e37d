package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.OrderListV2ResultEntity;
import com.rendalio.misu.entity.OrderV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.OrderMyWalletFragment;

import app.net.BaseObserver;

import java.util.List;

/**
 * Pages the wallet order list: page 1 replaces, later pages append, and a refresh timer restarts.
 */
public class WalletOrderCallback extends BaseObserver<OrderListV2ResultEntity> {

    public final OrderMyWalletFragment fragment6;

    public WalletOrderCallback(OrderMyWalletFragment fragment6, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment6 = fragment6;
    }

    @Override
    public void onSuccess(OrderListV2ResultEntity t) {
        List<OrderV2Entity> list = t.getResult().getList();
        if (fragment6.getStartPage() == 1) {
            if (list != null && list.size() > 0) {
                // Cleared first so a refresh does not duplicate rows.
                fragment6.orderList.clear();
                fragment6.orderList.addAll(list);
                // Only a notify here; the adapter is not handed the list as on the order page.
                fragment6.adapter.notifyDataSetChanged();
            } else {
                // 空数据
                fragment6.refreshLayout.setNoMoreData(true);
            }
            fragment6.refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                fragment6.orderList.addAll(list);
                fragment6.adapter.notifyDataSetChanged();
            } else {
                // 空数据
                fragment6.refreshLayout.setNoMoreData(true);
            }
            fragment6.refreshLayout.finishLoadMore();
        }
        // Increments even when the returned list is empty.
        fragment6.setStartPage(fragment6.getStartPage() + 1);

        // Cancelling the previous timer keeps at most one running.
        if (fragment6.countDownTimer != null) {
            fragment6.countDownTimer.cancel();
        }
        // 86400000 ms is 24 hours, with a tick every 1000 ms (one second).
        fragment6.countDownTimer = new WalletRefreshTimer(this, 86400000L, 1000L).start();
    }

    @Override
    public void handleBusinessError(OrderListV2ResultEntity result) {
        // "10002" is treated as empty data rather than an error. Only page 1 shows the empty view.
        if (result.getCode().equals("10002")) {
            // 空数据
            if (fragment6.getStartPage() == 1) {
                fragment6.showEmptyView();
                fragment6.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                fragment6.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            super.handleBusinessError(result);
        }
    }

    /**
     * True only on the first call, since the flag is cleared, so only the first load shows
     * loading.
     */
    @Override
    public boolean shouldShowLoading() {
        boolean firstIn = fragment6.firstIn;
        fragment6.firstIn = false;
        return firstIn;
    }
}
