/*
 * Handles each income-list response for MyMiBiActivity. It writes the balance, then uses the
 * activity's start page to choose between replacing the list and ending the refresh, or appending
 * and ending the load-more. Finally it advances that page by one. The base observer's empty-data
 * check is off, so an empty page still reaches onSuccess and shows the no-data view.
 */
package app.shared.core.callback;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.activity.MyMiBiActivity;
import com.rendalio.misu.entity.MiBiIncomeDetailEntity;
import com.rendalio.misu.entity.MiBiIncomeListEntity;

import java.util.List;

import app.net.BaseObserver;

/**
 * Shows the current 蜜币 and pages through the income records. Page 1 replaces the list and later
 * pages append.
 */
public class IncomeCallback extends BaseObserver<MiBiIncomeListEntity> {

    public final MyMiBiActivity activity;

    public IncomeCallback(MyMiBiActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public void onSuccess(MiBiIncomeListEntity entity) {
        activity.nowMibiView.setText(entity.getMiGold());
        List<MiBiIncomeDetailEntity> list = entity.getList();
        if (activity.getStartPage() == 1) {
            activity.incomeList.clear();
            activity.refreshLayout.finishRefresh();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        if (list != null) {
            activity.incomeList.addAll(list);
        }
        activity.incomeAdapter.notifyDataSetChanged();
        activity.noDataView.setVisibility(activity.incomeList.size() == 0 ? View.VISIBLE : View.GONE);
        // Checked before the page is advanced: on page 3 of 3 pages, 3 >= 3 turns load-more off.
        activity.refreshLayout.setNoMoreData(activity.getStartPage() >= entity.getPages());
        activity.setStartPage(activity.getStartPage() + 1);
    }
}
