package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.XiuXianFoodSubCategoryActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Reloads the subcategory only when the sort adapter's selectItem returns true for the tapped position.
 */
public class SubCategoryClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final XiuXianFoodSubCategoryActivity activity;

    public SubCategoryClickListener(XiuXianFoodSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (XiuXianFoodSubCategoryActivity.getSortAdapter(activity).selectItem(position)) {
            // firstIn is set before reload, so the reload sees it.
            activity.firstIn = true;
            XiuXianFoodSubCategoryActivity.reload(activity);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false; }
}
