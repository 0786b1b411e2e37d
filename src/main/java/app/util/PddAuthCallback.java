/*
 * Observer for the link request made by ShopLinkOpener.submitSignInfo; it opens the returned URL
 * in WebviewActivity and returns false from both BaseObserver hooks.
 */
package app.util;

import android.content.Context;

import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.IsAuthPdd;

import app.net.BaseObserver;

public final class PddAuthCallback extends BaseObserver<IsAuthPdd> {
    public final Context context3;

    /**
     * context1 goes to BaseObserver and context2 is used to launch the page; submitSignInfo passes
     * the same context for both.
     */
    public PddAuthCallback(Context context1, Context context2) {
        super(context1);
        context3 = context2;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(IsAuthPdd o) {
        WebviewActivity.startPlainWebview(context3, o.getResult(), "拼多多授权");
    }
}
