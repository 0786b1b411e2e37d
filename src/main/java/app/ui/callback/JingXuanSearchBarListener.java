/*
 * On a tap, logs a main-search analytics event and opens SearchActivity, passing the hot-word
 * view's current text, trimmed, as the hint.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.AnalyticsTracker;

public class JingXuanSearchBarListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public JingXuanSearchBarListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        AnalyticsTracker.INSTANCE.trackMainSearch();
        // A blank hot-word view gives an empty hint string, not null.
        SearchActivity.launchWithHint(fragment.getActivity(), JingXuanFragment.getHotWordText(fragment).getText().toString().trim());
    }
}
