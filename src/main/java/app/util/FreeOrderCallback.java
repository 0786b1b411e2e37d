/*
 * Handles the response to a free-order request. On success it ignores the response body and starts
 * FreeOrderActivity for the order id given at construction, from the stored activity. Both
 * BaseObserver hooks return false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.rendalio.misu.activity.FreeOrderActivity;
import com.rendalio.misu.entity.FreeOrderEntity;

import app.net.BaseObserver;

public final class FreeOrderCallback extends BaseObserver<FreeOrderEntity> {
    public final Activity activity;
    public final String orderId;

    public FreeOrderCallback(Context context, Activity activity, String orderId) {
        super(context);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(FreeOrderEntity t) {
        FreeOrderActivity.launcher.start(activity, orderId);
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
