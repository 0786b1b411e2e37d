/*
 * Passes the coupon address from a successful response to GoodDetailActivity through setCouponUrl.
 * A null entity or null result skips the update entirely.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.ResultCouponUrlEntity;

import app.net.BaseObserver;

public class GoodDetailCouponUrlCallback extends BaseObserver<ResultCouponUrlEntity> {

    public final GoodDetailActivity activity;

    public GoodDetailCouponUrlCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultCouponUrlEntity entity) {
        // The entity is checked before its result, so a missing body cannot throw here.
        if (entity != null && entity.getResult() != null) {
            GoodDetailActivity.setCouponUrl(activity, entity.getResult());
        }
    }
}
