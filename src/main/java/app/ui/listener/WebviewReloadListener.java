/*
 * Click handler that reloads the current page of the web view screen, leaving the activity and its
 * history in place.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.WebviewActivity;

public class WebviewReloadListener implements View.OnClickListener {
    public final WebviewActivity activity;

    public WebviewReloadListener(WebviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebviewActivity.getWebView(activity).reload();
    }
}
