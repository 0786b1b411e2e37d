/*
 * Forwards each onLoadMore trigger from the pre-loading scroll listener straight to the category
 * fragment's requestData, keeping no state of its own.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.JingXuanCategoryFragment;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;

public class JingXuanCategoryLoadMoreListener extends PreLoadRecyclerOnScrollListener {

    public final JingXuanCategoryFragment fragment;

    public JingXuanCategoryLoadMoreListener(JingXuanCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.requestData();
    }

}
