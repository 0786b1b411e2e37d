/*
 * Receives one page of brand goods for BrandGoodsActivity and merges it into the activity's list,
 * adapter and refresh layout. The activity's startPage decides the mode. Page 1 replaces the list
 * and ends a refresh; later pages append and end a load-more. Every success advances startPage by
 * one.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.BrandGoodsActivity;
import com.rendalio.misu.entity.BrandGoodResultEntity;
import com.rendalio.misu.entity.GoodBean;

import app.net.BaseObserver;

import java.util.List;

public class BrandGoodsCallback extends BaseObserver<BrandGoodResultEntity> {

    public final BrandGoodsActivity activity;

    public BrandGoodsCallback(BrandGoodsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldCheckEmpty() {
        // Only a first-page load answers true here; every later page answers false, and the error
        // hook below follows the same rule.
        return activity.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowErrorView() {
        return activity.getStartPage() == 1;
    }

    @Override
    public void onSuccess(BrandGoodResultEntity entity) {
        List<GoodBean> goodBeans = entity.getList();
        // An empty or null page on either path only sets no-more-data, so on page 1 the previously
        // shown items stay in the list.
        if (activity.getStartPage() == 1) {
            if (goodBeans != null && goodBeans.size() > 0) {
                BrandGoodsActivity.getGoodBeans(activity).clear();
                BrandGoodsActivity.getGoodBeans(activity).addAll(goodBeans);
                BrandGoodsActivity.getGoodAdapter(activity).notifyDataSetChanged();
            } else {
                BrandGoodsActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
            BrandGoodsActivity.getRefreshLayout(activity).finishRefresh();
        } else {
            if (goodBeans != null && goodBeans.size() > 0) {
                BrandGoodsActivity.getGoodBeans(activity).addAll(goodBeans);
                BrandGoodsActivity.getGoodAdapter(activity).notifyDataSetChanged();
            } else {
                BrandGoodsActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
            BrandGoodsActivity.getRefreshLayout(activity).finishLoadMore();
        }
        // This runs even when the page came back empty, e.g. page 3 with no items still moves
        // startPage to 4.
        activity.setStartPage(activity.getStartPage() + 1);
    }

    @Override
    public boolean shouldShowLoading() {
        // Returns firstIn once and clears it, so only the first request after the flag is set
        // answers true and later ones answer false.
        boolean tempFirstIn = activity.firstIn;
        activity.firstIn = false;
        return tempFirstIn;
    }
}
