/*
 * Click handler that closes the web view activity at once, without stepping back through page
 * history.
 */
package app.ui.listener;

import android.view.View;

import com.rendalio.misu.activity.WebviewActivity;

public class WebviewCloseListener implements View.OnClickListener{
    public final WebviewActivity activity;

    public WebviewCloseListener(WebviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
