package app.util;

import android.app.Activity;

import com.rendalio.misu.activity.WebviewActivity;

import f.q.b.e.c_2;

/**
 * Confirm handler that opens Taobao authorization in WebviewActivity from the held activity.
 */
public final class WebviewConfirmListener implements c_2 {
    public final Activity activity;

    public WebviewConfirmListener(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onConfirm() {
        WebviewActivity.startTaobaoAuthorization(activity);
    }
}
