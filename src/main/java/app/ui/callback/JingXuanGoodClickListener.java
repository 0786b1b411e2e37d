/*
 * Handles taps on the JingXuan fragment's good list. It looks up the tapped SearchGoodEntity,
 * records the click with the good's title, then opens the good detail screen. Long presses fall
 * through.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AnalyticsTracker;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.fragment.JingXuanFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class JingXuanGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener  {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGoodClickListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Positions run one ahead of the search good list, so position 1 reads the first entity.
        final SearchGoodEntity goodEntity = JingXuanFragment.getSearchGoodList(jingXuanFragment).get(position - 1);
        // Tracking happens before navigation and uses the good's title.
        AnalyticsTracker.INSTANCE.trackClickShowGoodDetail(goodEntity.getTitle());
        GoodDetailActivity.startActivity(jingXuanFragment.getActivity(), goodEntity);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
