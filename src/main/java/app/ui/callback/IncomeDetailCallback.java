/*
 * Handles the reply to a paged income-detail request, using the fragment's start page as its page
 * counter. Page 1 replaces the fragment's order list and later pages append to it; then the
 * adapter is notified and the refresh layout's refresh or load-more is finished. The counter must
 * still hold the requested page when the reply arrives, because every branch and hook reads it at
 * that moment.
 */
package app.ui.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.entity.OrderDetailListResultEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.IncomeDetailFragment;

import java.util.List;

public class IncomeDetailCallback extends BaseObserver<OrderDetailListResultEntity> {

    public final IncomeDetailFragment fragment;

    public IncomeDetailCallback(IncomeDetailFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    /**
     * The error view is requested only for a first-page failure, so a failed load-more keeps the
     * rows already shown.
     */
    @Override
    public boolean shouldShowErrorView() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return fragment.getStartPage() == 1;
    }

    @Override
    public void onSuccess(OrderDetailListResultEntity resultEntity) {
        List<OrderDetailListResultEntity.OrderDetail> orders = resultEntity.getResult().getList();
        if (fragment.getStartPage() == 1) {
            if (orders.size() > 0) {
                fragment.orders.clear();
                fragment.orders.addAll(orders);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setNoMoreData(true);
            }
            // finishRefresh is called on page 1 and finishLoadMore on later pages, whether or not rows arrived.
            fragment.refreshLayout.finishRefresh();
        } else {
            if (orders.size() > 0) {
                fragment.orders.addAll(orders);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishLoadMore();
        }
        // The counter advances after every success, even one with no rows: a page 1 reply moves it
        // to 2, so the next load-more asks for page 2.
        fragment.setStartPage(fragment.getStartPage() + 1);
    }

    /**
     * Reads firstIn without clearing it, so the loading hint is requested for as long as the
     * fragment keeps that flag set.
     */
    @Override
    public boolean shouldShowLoading() {
        return fragment.firstIn;
    }

    @Override
    public void handleBusinessError(OrderDetailListResultEntity entity) {
        // Code "10002" is handled here. Page 1 shows the empty view, and later pages call finishLoadMoreWithNoMoreData
        // instead of the base handler.
        if (entity.getCode().equals("10002")) {
            if (fragment.getStartPage() == 1) {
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
