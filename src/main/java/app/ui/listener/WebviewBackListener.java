/*
 * Click handler for the web view screen's back control: it steps back in the web view history when
 * possible and closes the activity only once no history remains.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.WebviewActivity;

public class WebviewBackListener implements View.OnClickListener {
    public final WebviewActivity activity;

    public WebviewBackListener(WebviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WebviewActivity.getWebView(activity).canGoBack()) {
            WebviewActivity.getWebView(activity).goBack();
        }else {
            activity.finish();
        }
    }
}
