/*
 * Opens the goods detail screen for the tapped search result, taking the entity at the same
 * position in the fragment's goods list, so that list must stay aligned with the adapter's rows.
 * Long presses return false and are left unhandled.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.fragment.SearchFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SearchGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SearchFragment fragment;

    public SearchGoodClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        SearchGoodEntity entity = fragment.goods.get(position);
        GoodDetailActivity.startActivity(fragment.getActivity(), entity);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
