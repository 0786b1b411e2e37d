/*
 * Item click listener for a list in JingXuanFragment that opens CrazyXinTiaoActivity from the
 * fragment's activity whatever position is tapped. Long clicks return false, so they are not
 * consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.CrazyXinTiaoActivity;
import com.rendalio.misu.fragment.JingXuanFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CrazyXinTiaoClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final JingXuanFragment fragment;

    public CrazyXinTiaoClickListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        CrazyXinTiaoActivity.start(fragment.getActivity());
    }
}
