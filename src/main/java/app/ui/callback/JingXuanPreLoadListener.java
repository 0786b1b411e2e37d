/*
 * Scroll listener that asks the JingXuan fragment for its next recommendation page whenever
 * PreLoadRecyclerOnScrollListener calls onLoadMore.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.JingXuanFragment;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;

public class JingXuanPreLoadListener extends PreLoadRecyclerOnScrollListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanPreLoadListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // JingXuanGoodListCallback calls resetLoading on this listener when each response
        // arrives.
        JingXuanFragment.loadRecommendFor(jingXuanFragment);
    }
}
