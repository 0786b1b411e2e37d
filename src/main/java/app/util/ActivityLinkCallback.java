/*
 * Handles the response to an activity-link request. On success it opens the returned result URL in
 * WebviewActivity from the stored activity, under the title given at construction.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.ActivityLinkEntity;

import app.net.BaseObserver;

public final class ActivityLinkCallback extends BaseObserver<ActivityLinkEntity> {
    public final Activity activity;
    public final String title;

    public ActivityLinkCallback(Context context, Activity activity, String title) {
        super(context);
        this.activity = activity;
        this.title = title;

    }

    @Override
    public void onSuccess(ActivityLinkEntity t) {
        WebviewActivity.launchWebview(activity, t.getResult().getUrl(), title);
    }

    /**
     * This hook and the next one both return false to BaseObserver.
     */
    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
