/*
 * Sends every tap on an item of the attached list to the fragment's openBrandGoods, whatever the
 * position, and leaves long presses unconsumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.fragment.PaiHangBangFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class PaiHangBangHeaderClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final PaiHangBangFragment fragment;

    public PaiHangBangHeaderClickListener(PaiHangBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position and holder are ignored.
        fragment.openBrandGoods();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
