/*
 * Handles taps on the season hot fragment's sort options by passing the position to its
 * paiXuAdapter, and refreshes the data when selectItem returns true.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.fragment.SeasonHotFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SeasonHotItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SeasonHotFragment seasonHotFragment;

    public SeasonHotItemClickListener(SeasonHotFragment fragment) {
        this.seasonHotFragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // 排序项选中状态变化时才刷新数据
        if (seasonHotFragment.paiXuAdapter.selectItem(position)) {
            // When selectItem returns false, the tap ends there and nothing reloads.
            seasonHotFragment.refreshData();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
