/*
 * Opens the good detail screen for the tapped entry of the fragment's goodsList, using the
 * position as the index as is; long presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.fragment.MuYingZhuanChangFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ZhuanChangGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final MuYingZhuanChangFragment zhuanChangFragment;

    public ZhuanChangGoodClickListener(MuYingZhuanChangFragment fragment) {
        this.zhuanChangFragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The list is read at click time, so goods appended by later page loads can be reached.
        GoodDetailActivity.startActivity(zhuanChangFragment.getActivity(), zhuanChangFragment.goodsList.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
