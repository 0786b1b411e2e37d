/*
 * Handles a tap on the category control. It logs the event and shows loading, then opens the
 * category dialog, or calls loadSignInfoFor if no dialog has been built yet.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.AnalyticsTracker;

public class JingXuanRefreshListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public JingXuanRefreshListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.INSTANCE.trackClassification();
        fragment.showLoading();
        if (JingXuanFragment.getCategoryDialog(fragment) == null) {
            JingXuanFragment.loadSignInfoFor(fragment);
        } else {
            JingXuanFragment.getCategoryDialog(fragment).show();
        }
    }
}
