/*
 * Click handler that finishes the web view activity directly, ignoring any page history in its web
 * view.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.WebviewActivity;

public class WebviewFinishListener implements View.OnClickListener {
    public final WebviewActivity activity;

    public WebviewFinishListener(WebviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
