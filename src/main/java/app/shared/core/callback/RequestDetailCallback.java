/*
 * Takes the detail response and, when its list has at least one item, shows only the first one on
 * GoodDetailMianDanActivity; a null or empty list leaves the screen as it was. showItem is static
 * and takes the activity explicitly, so it can also be called with an item from elsewhere.
 */
package app.shared.core.callback;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailMianDanActivity;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.MianDanEntity;

import java.util.Collections;

import app.net.BaseObserver;
import app.util.HttpPrefixImageLoader;

/**
 * Shows the free-order item that the detail request returns as the first list entry.
 */
public class RequestDetailCallback extends BaseObserver<BaseResponse<MianDanEntity.ListBeanX.ListBean>> {

    public final GoodDetailMianDanActivity activity;

    public RequestDetailCallback(GoodDetailMianDanActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse<MianDanEntity.ListBeanX.ListBean> response) {
        if (response.getList() != null && response.getList().size() > 0) {
            showItem(activity, response.getList().get(0));
        }
    }

    public static void showItem(GoodDetailMianDanActivity activity, MianDanEntity.ListBeanX.ListBean item) {
        // Stored first because ReceiveCouponCallback later reads this item's id when the free
        // order is grabbed.
        activity.miDanItem = item;
        activity.goodTitleView.setText(item.getTitle());
        activity.returnMoneyView.setText(item.getPrize());
        activity.goodMoneyView.setText(item.getPay());
        activity.couponView.setMiGold(item.getMiGold());
        activity.banner.setImageLoader(new HttpPrefixImageLoader());
        activity.banner.setImages(Collections.singletonList(item.getImg()));
        activity.banner.start();
    }
}
