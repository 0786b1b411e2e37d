/*
 * Opens the good detail screen for a tapped row of the category fragment's good list. The good is
 * read from the fragment's public goodList at click time. Long presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.JingXuanCategoryFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class CategoryGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final JingXuanCategoryFragment categoryFragment;

    public CategoryGoodClickListener(JingXuanCategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Adapter positions run one ahead of goodList indices, so position 3 opens
        // goodList.get(2).
        GoodBean bean = categoryFragment.goodList.get(position - 1);
        GoodDetailActivity.startActivity(categoryFragment.getActivity(), bean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
