/*
 * Receives one page of the makeup-series list and writes it into CaiZhuangXiLieActivity's shared
 * lists, adapters and refresh layout. The activity's startPage drives every choice: page 1 may
 * refill both brand lists, shows or hides the brand details and replaces the goods, while later
 * pages only append. After any success the preloading listener is re-armed and startPage moves on
 * by one.
 */
package app.common.core.listener;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.activity.CaiZhuangXiLieActivity;
import com.rendalio.misu.entity.CaiZhuangXiLieEntity;
import com.rendalio.misu.entity.GoodBean;

import java.util.List;

import app.net.BaseObserver;
import app.util.ImageLoader2;

/**
 * Fills the makeup-series screen: the brand grids on page 1, the chosen brand's details while a
 * brand is chosen, and the goods list page by page.
 */
public class CaiZhuangGoodCallback extends BaseObserver<CaiZhuangXiLieEntity> {
    public final CaiZhuangXiLieActivity activity;

    public CaiZhuangGoodCallback(CaiZhuangXiLieActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Only page 1 is checked for emptiness and may show the error view, so a failed later page
     * keeps the goods already shown.
     */
    @Override
    public boolean shouldCheckEmpty() {
        return activity.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowErrorView() {
        return activity.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowLoading() {
        // firstIn is read and cleared, so only the first request shows the loading view.
        boolean tempFirstIn = activity.firstIn;
        activity.firstIn = false;
        return tempFirstIn;
    }

    @Override
    public void onSuccess(CaiZhuangXiLieEntity entity) {
        List<GoodBean> goodBeans = entity.getList();
        if (activity.getStartPage() == 1) {
            // A null brand list leaves both brand adapters as they were.
            if (entity.getBrand() != null) {
                activity.brandBeans.clear();
                activity.brandBeans.addAll(entity.getBrand());
                activity.brandPicAdapter.notifyDataSetChanged();
                // The popup keeps its own list of the brands, filled from the same data as the
                // grid.
                activity.popupBrandBeans.clear();
                activity.popupBrandBeans.addAll(entity.getBrand());
                activity.popupBrandAdapter.notifyDataSetChanged();
            }
            // Runs on page 1 only; later pages leave the brand block as it is.
            showBrandDetails(entity.getBrandDetails());
            activity.goodBeans.clear();
            if (goodBeans != null && goodBeans.size() > 0) {
                activity.goodBeans.addAll(goodBeans);
            } else {
                activity.refreshLayout.setNoMoreData(true);
            }
            activity.headerWrapper.notifyDataSetChanged();
            activity.refreshLayout.finishRefresh();
        } else {
            if (goodBeans != null && goodBeans.size() > 0) {
                activity.goodBeans.addAll(goodBeans);
                activity.headerWrapper.notifyDataSetChanged();
            } else {
                activity.refreshLayout.setNoMoreData(true);
            }
            activity.refreshLayout.finishLoadMore();
        }
        activity.preLoadListener.resetLoading();
        activity.setStartPage(activity.getStartPage() + 1);
    }

    /**
     * The details are shown only while a brand is chosen; clearing the brand hides them again.
     */
    private void showBrandDetails(CaiZhuangXiLieEntity.DetailBean detail) {
        // Having no chosen brand or no details in the reply hides both brand layouts.
        if (activity.brandId == null || detail == null) {
            activity.brandLayout.setVisibility(View.GONE);
            activity.brandChooseLayout.setVisibility(View.GONE);
            return;
        }
        activity.brandLayout.setVisibility(View.VISIBLE);
        activity.brandChooseLayout.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(activity, detail.getBrandLogo(), activity.itemPicture);
        // A discount of 8.5 shows as 8.5折; each count below is appended to its label the same way.
        activity.saleDiscountText.setText(detail.getDiscount() + "折");
        activity.newArrivalText.setText("上新" + detail.getNewGoodsNum());
        activity.goodsNumberText.setText("商品" + detail.getGoodsNum());
        activity.todaySalesText.setText("今日销量" + detail.getDailySalesCount());
        activity.recentSalesText.setText("近2小时销量" + detail.getTwoHoursSalesCount());
        activity.allSalesText.setText("月销量" + detail.getMonthSalesCount());
    }
}
