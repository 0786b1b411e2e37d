/*
 * Opens the free-order detail for a tapped row of PlayMianDanFragment, passing the list bean at
 * that position of the fragment's round.
 */
package app.common.core.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailMianDanActivity;
import com.rendalio.misu.fragment.PlayMianDanFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A free-order row opens that item's detail.
 */
public class MianDanItemListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final PlayMianDanFragment fragment;

    public MianDanItemListener(PlayMianDanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the round's list directly, so the rows must match getList() in
        // order and count.
        GoodDetailMianDanActivity.start(fragment.getActivity(), PlayMianDanFragment.getMianDan(fragment).getList().get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses pass through.
        return false;
    }
}
