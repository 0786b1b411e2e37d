/*
 * Handles a single-item response. On success it passes the result to SecondActivityAcitivity,
 * started from the stored activity. Both BaseObserver hooks below return false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.rendalio.misu.activity.SecondActivityAcitivity;
import com.rendalio.misu.entity.SingleEntity;

import app.net.BaseObserver;

public final class SecondActivityCallback extends BaseObserver<SingleEntity> {
    public final Activity activity;

    /**
     * The base class gets context, but the screen starts from activity, which may be a different
     * object.
     */
    public SecondActivityCallback(Context context, Activity activity) {
        super(context);
        this.activity = activity;

    }

    @Override
    public void onSuccess(SingleEntity t) {
        SecondActivityAcitivity.Companion.start(activity,t.getResult());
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
