/*
 * Confirm handler for an XPopup dialog. When the user confirms, it calls
 * WebviewActivity.startTaobaoAuthorization with the stored activity.
 */
package app.util;

import android.app.Activity;

import com.rendalio.misu.activity.WebviewActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class WebviewConfirmListener implements OnConfirmListener {
    public final Activity activity;

    public WebviewConfirmListener(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onConfirm() {
        WebviewActivity.startTaobaoAuthorization(activity);
    }
}
