/*
 * Opens the good detail screen for the tapped good in the season hot fragment's goods list; long
 * presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.SeasonHotFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SeasonHotGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SeasonHotFragment seasonHotFragment;

    public SeasonHotGoodClickListener(SeasonHotFragment fragment) {
        this.seasonHotFragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position maps straight to the goods index with no offset, so row 0 opens
        // goods.get(0).
        GoodBean goodBean = seasonHotFragment.goods.get(position);
        // The fragment's activity is the context that launches the detail screen.
        GoodDetailActivity.startActivity(seasonHotFragment.getActivity(), goodBean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
