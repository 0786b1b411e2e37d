/*
 * Receives pages of goods for the snack listing screen. When startPage is 1 the response replaces
 * the goods list and ends a refresh. Later pages append and end a load-more, and startPage grows
 * by one after every success. The first page also builds the sub category grid, whose clicks open
 * the sub category screen, and loads the header image.
 */
package app.ui.listener;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rendalio.misu.activity.XiuXianLingShiActivity;
import com.rendalio.misu.adapter.XiuXianShiPinSubCategroryAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.XiuXianLingShiEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import java.util.List;

public class LingShiDataCallback extends BaseObserver<XiuXianLingShiEntity> {

    public final XiuXianLingShiActivity activity;

    public LingShiDataCallback(XiuXianLingShiActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowLoading() {
        // LingShiTopClickListener sets the loadingMore flag before a reload. Reading it here
        // clears it, so only that first request shows the loading view.
        boolean tmp = activity.isLoadingMore();
        activity.setLoadingMore(false);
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
                activity.getRefreshLayout().setNoMoreData(true);
            }
            activity.getRefreshLayout().finishRefresh();
            List subCats = entity.getSubCats();
            if (subCats != null && subCats.size() > 0) {
                // The grid is rebuilt on every first-page response, which replaces any earlier
                // adapter and layout manager. For example, 6 sub categories give 3 spans, and 1
                // gives 0, which is raised to 1.
                MultiItemTypeAdapter subCategoryAdapter = new XiuXianShiPinSubCategroryAdapter(activity, subCats);
                // two rows; at least one column so a single sub category does not crash the layout manager
                activity.getSubCategoryRecyclerView().setLayoutManager(new GridLayoutManager(activity, Math.max(1, subCats.size() / 2)));
                activity.getSubCategoryRecyclerView().setAdapter(subCategoryAdapter);
                // The listener gets this callback and the same list the adapter shows, so a click
                // position maps to the tapped sub category.
                subCategoryAdapter.setOnItemClickListener(new LingShiSubCategoryClickListener(this, subCats));
            }
            ImageLoader2.loadImage(activity, entity.getTopImg(), activity.getHeadImage());
        } else {
            if (good_list != null && good_list.size() > 0) {
                activity.getGoodList().addAll(good_list);
                activity.getGoodAdapter().notifyDataSetChanged();
            } else {
                activity.getRefreshLayout().setNoMoreData(true);
            }
            activity.getRefreshLayout().finishLoadMore();
        }
        activity.setStartPage(activity.getStartPage() + 1);
    }

}
