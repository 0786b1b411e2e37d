/*
 * Stores the coupon address from the server response on GoodDetailActivity. A null response or
 * null result leaves the activity's current coupon address as it was.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.ResultCouponUrlEntity;

import app.net.BaseObserver;

public class GoodDetailCouponCallback extends BaseObserver<ResultCouponUrlEntity> {

    public final GoodDetailActivity activity;

    public GoodDetailCouponCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultCouponUrlEntity urlEntity) {
        // Both checks guard against a body or result missing from the response, so setCouponUrl
        // never receives null from here.
        if (urlEntity != null && urlEntity.getResult() != null) {
            GoodDetailActivity.setCouponUrl(activity, urlEntity.getResult());
        }
    }
}
