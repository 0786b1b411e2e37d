/*
 * Receives one page of goods for the food sub category screen and merges it into the activity's
 * goods list. The activity's startPage decides the mode. Page 1 replaces the list and ends a
 * pull-to-refresh, and later pages append and end a load-more. Every success advances startPage by
 * one.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.XiuXianFoodSubCategoryActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.XiuXianLingShiEntity;

import app.net.BaseObserver;

import java.util.List;

public class FoodSubCategoryCallback extends BaseObserver<XiuXianLingShiEntity> {

    public final XiuXianFoodSubCategoryActivity activity;

    public FoodSubCategoryCallback(XiuXianFoodSubCategoryActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowLoading() {
        // Reading the flag also clears it, so only the first query after firstIn is set gets true.
        boolean tmp = activity.firstIn;
        activity.firstIn = false;
        return tmp;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return activity.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowErrorView() {
        return activity.getStartPage() == 1;
    }

    @Override
    public void onSuccess(XiuXianLingShiEntity entity) {
        List<GoodBean> good_list = entity.getList();
        if (activity.getStartPage() == 1) {
            if (good_list != null && good_list.size() > 0) {
                activity.getGoodList().clear();
                activity.getGoodList().addAll(good_list);
                activity.getGoodAdapter().notifyDataSetChanged();
            } else {
                // An empty first page leaves the current list as it is and only stops further
                // loading.
                activity.getRefreshLayout().setNoMoreData(true);
            }
            activity.getRefreshLayout().finishRefresh();
        } else {
            if (good_list != null && good_list.size() > 0) {
                activity.getGoodList().addAll(good_list);
                activity.getGoodAdapter().notifyDataSetChanged();
            } else {
                activity.getRefreshLayout().setNoMoreData(true);
            }
            activity.getRefreshLayout().finishLoadMore();
        }
        // This runs even when the page was empty, so the next request asks for the following page.
        activity.setStartPage(activity.getStartPage() + 1);
    }

}
