/*
 * Opens the good detail screen for a tapped ranking row, mapping adapter positions past one
 * leading header row onto rankingGoods.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.PaiHangBangFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class PaiHangBangItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final PaiHangBangFragment fragment;

    public PaiHangBangItemClickListener(PaiHangBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The offset skips the header: position 1 maps to rankingGoods index 0, and position 0
        // would give index -1, so only rows after the first may reach here.
        GoodBean good = fragment.rankingGoods.get(position - 1);
        GoodDetailActivity.startActivity(fragment.getActivity(), good);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
