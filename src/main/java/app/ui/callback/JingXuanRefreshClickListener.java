/*
 * Click handler that records a classification click and shows loading. It then requests sign info
 * if the fragment has no category dialog yet, or shows the existing dialog.
 */
package app.ui.callback;

import android.view.View;

import app.util.AnalyticsTracker;

import com.rendalio.misu.fragment.JingXuanFragment;

public class JingXuanRefreshClickListener implements View.OnClickListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanRefreshClickListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.INSTANCE.trackClassification();
        jingXuanFragment.showLoading();
        // A null dialog takes the request path; loading has already been shown for both branches.
        if (JingXuanFragment.getCategoryDialog(jingXuanFragment) == null) {
            JingXuanFragment.loadSignInfoFor(jingXuanFragment);
        } else {
            JingXuanFragment.getCategoryDialog(jingXuanFragment).show();
        }
    }
}
