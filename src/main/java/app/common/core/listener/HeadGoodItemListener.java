/*
 * Opens the detail screen for a good tapped in the header grid of TianTianTeJiaFragment, the grid
 * that holds the first goods of page 1.
 */
package app.common.core.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.TianTianTeJiaFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class HeadGoodItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final TianTianTeJiaFragment fragment;

    public HeadGoodItemListener(TianTianTeJiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The header grid has its own adapter, so the position indexes headGoodList directly with
        // no offset.
        GoodBean bean = (GoodBean) TianTianTeJiaFragment.getHeadGoodList(fragment).get(position);
        GoodDetailActivity.startActivity(fragment.getActivity(), bean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
