/*
 * On a tap, records a main-search analytics event, then opens SearchActivity with the hot-word
 * view's trimmed text as its hint.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.AnalyticsTracker;

public class JingXuanSearchListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public JingXuanSearchListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        AnalyticsTracker.INSTANCE.trackMainSearch();
        // Whitespace-only hot-word text becomes an empty hint string, not null.
        SearchActivity.launchWithHint(fragment.getActivity(), JingXuanFragment.getHotWordText(fragment).getText().toString().trim());
    }
}
