/*
 * On a tap, logs a main-search analytics event and launches SearchActivity, seeding its hint with
 * the trimmed text of the hot-word view.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.AnalyticsTracker;

public class JingXuanSearchTapListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public JingXuanSearchTapListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        AnalyticsTracker.INSTANCE.trackMainSearch();
        // If the hot-word view shows only spaces, the hint passed on is an empty string.
        SearchActivity.launchWithHint(fragment.getActivity(), JingXuanFragment.getHotWordText(fragment).getText().toString().trim());
    }
}
