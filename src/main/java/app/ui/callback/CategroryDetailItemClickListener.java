/*
 * Opens the good detail screen for a tapped row of the category detail list and leaves long
 * presses unconsumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.CategroryDetailFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CategroryDetailItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final CategroryDetailFragment fragment;

    public CategroryDetailItemClickListener(CategroryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The adapter position is used directly as the goods index, so the list must show goods
        // with no leading header row.
        GoodBean good = fragment.goods.get(position);
        GoodDetailActivity.startActivity(fragment.getActivity(), good);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
