/*
 * Handles the reply for a free-coupon link on the detail screen. Success stores the returned URL
 * on the activity, and a business error stores the server message instead. The toast, error-view
 * and loading flags are all off.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.BaseResponse;

import app.net.BaseObserver;

public class GoodDetailShareCallback extends BaseObserver<BaseResponse> {
    public final GoodDetailActivity activity;
    public GoodDetailShareCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleBusinessError(BaseResponse data) {
        GoodDetailActivity.setFreeErrorMessage(activity, data.getMessage());
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // A null body leaves the previously stored coupon URL unchanged.
        if (data != null) {
            GoodDetailActivity.setFreeCouponUrl(activity, data.getUrl());
        }
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }
}
