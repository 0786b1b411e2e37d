/*
 * Loads one page of the shop's goods into the activity's shared list, then advances the activity's
 * page counter. Page 1 replaces the list and ends a pull-to-refresh; any later page appends and
 * ends a load-more. For example, with startPage 1, ten items replace the list and startPage
 * becomes 2. An empty page 2 then sets no-more-data, and startPage still becomes 3.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.ShopGoodEntity;

import app.net.BaseObserver;

import java.util.List;

public class ShopGoodCallback extends BaseObserver<ShopGoodEntity> {
    public final BrandShopDetailActivity activity;

    public ShopGoodCallback(BrandShopDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopGoodEntity shopGoodEntity) {
        List<GoodBean> data = shopGoodEntity.getList();
        // first page replaces the list, later pages append
        if (activity.getStartPage() == 1) {
            // An empty first page keeps the old items and passes true to the refresh layout's setNoMoreData.
            if (data != null && data.size() > 0) {
                BrandShopDetailActivity.getGoodBeans(activity).clear();
                BrandShopDetailActivity.getGoodBeans(activity).addAll(data);
                BrandShopDetailActivity.getGoodsAdapter(activity).notifyDataSetChanged();
            } else {
                BrandShopDetailActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
            BrandShopDetailActivity.getRefreshLayout(activity).finishRefresh();
        } else {
            if (data != null && data.size() > 0) {
                BrandShopDetailActivity.getGoodBeans(activity).addAll(data);
                BrandShopDetailActivity.getGoodsAdapter(activity).notifyDataSetChanged();
            } else {
                BrandShopDetailActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
            // Later pages call finishLoadMore() instead of finishRefresh().
            BrandShopDetailActivity.getRefreshLayout(activity).finishLoadMore();
        }
        // The counter advances after every success, even when the page was empty.
        activity.setStartPage(activity.getStartPage() + 1);
    }
}
