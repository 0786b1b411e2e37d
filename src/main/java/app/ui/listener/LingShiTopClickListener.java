/*
 * Handles taps on the sort row of the snack screen. When the sort adapter's selectItem returns
 * true, the list is reloaded with a loading view and scrolled back to the top.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.XiuXianLingShiActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class LingShiTopClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final XiuXianLingShiActivity activity;

    public LingShiTopClickListener(XiuXianLingShiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (activity.getSortAdapter().selectItem(position)) {
            // This is set before reload so that the data callback's shouldShowLoading returns true
            // for this request.
            activity.setLoadingMore(true);
            activity.reload();
            activity.getFoodRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
