package app.common.core.listener;

import com.rendalio.misu.fragment.BaoKuanFragment;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;

/**
 * Loads the next page of the category before the list reaches its end.
 */
public class BaoKuanScrollListener extends PreLoadRecyclerOnScrollListener {
    public final BaoKuanFragment fragment;

    public BaoKuanScrollListener(BaoKuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.requestData();
    }
}
