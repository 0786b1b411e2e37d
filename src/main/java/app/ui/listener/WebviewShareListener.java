/*
 * Receives share results for a WebviewActivity's share actions. All four callbacks have empty
 * bodies, so start, success, error and cancel produce no feedback to the user.
 */
package app.ui.listener;

import com.rendalio.misu.activity.WebviewActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebviewShareListener implements UMShareListener {
    public final WebviewActivity activity;

    public WebviewShareListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
