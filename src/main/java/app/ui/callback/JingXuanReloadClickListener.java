/*
 * Does the same as the refresh click listener: it tracks a classification click, shows loading,
 * and loads sign info only while the category dialog is null. Otherwise it shows that dialog.
 */
package app.ui.callback;

import android.view.View;

import app.util.AnalyticsTracker;

import com.rendalio.misu.fragment.JingXuanFragment;

public class JingXuanReloadClickListener implements View.OnClickListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanReloadClickListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.INSTANCE.trackClassification();
        // Loading is shown before the branch, including when an existing dialog is simply shown.
        jingXuanFragment.showLoading();
        if (JingXuanFragment.getCategoryDialog(jingXuanFragment) == null) {
            JingXuanFragment.loadSignInfoFor(jingXuanFragment);
        } else {
            JingXuanFragment.getCategoryDialog(jingXuanFragment).show();
        }
    }
}
