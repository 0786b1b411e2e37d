package app.common.core.listener;

import com.rendalio.misu.activity.CaiZhuangXiLieActivity;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;

/**
 * Loads the next page of goods before the list reaches its end.
 */
public class CaiZhuangScrollListener extends PreLoadRecyclerOnScrollListener {
    public final CaiZhuangXiLieActivity activity;

    public CaiZhuangScrollListener(CaiZhuangXiLieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestData();
    }
}
