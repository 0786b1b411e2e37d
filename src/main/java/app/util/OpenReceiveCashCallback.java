/*
 * Handles the response to a cash-receipt request. On success it ignores the body and opens
 * ReceiveCashActivity from the stored activity. Both BaseObserver hooks below return false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.rendalio.misu.activity.ReceiveCashActivity;
import com.rendalio.misu.entity.ReceiveCashEntity;

import app.net.BaseObserver;

public final class OpenReceiveCashCallback extends BaseObserver<ReceiveCashEntity> {
    public final Activity activity;

    /**
     * context goes to BaseObserver, while activity is the one the screen is started from.
     */
    public OpenReceiveCashCallback(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReceiveCashEntity t) {
        ReceiveCashActivity.Companion.start(activity);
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
