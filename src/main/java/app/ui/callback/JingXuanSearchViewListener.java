/*
 * On a tap, sends a main-search analytics event and opens SearchActivity, using the hot-word
 * view's trimmed text as the hint.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.AnalyticsTracker;

public class JingXuanSearchViewListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public JingXuanSearchViewListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        AnalyticsTracker.INSTANCE.trackMainSearch();
        // Trimming means an empty or blank hot-word view yields an empty hint, never null.
        SearchActivity.launchWithHint(fragment.getActivity(), JingXuanFragment.getHotWordText(fragment).getText().toString().trim());
    }
}
