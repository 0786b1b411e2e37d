package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.XiuXianFoodSubCategoryActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Reloads the subcategory only when the sort adapter's b returns true for the tapped position.
 */
public class SubCategoryClickListener implements MultiItemTypeAdapter.a_2 {
    public final XiuXianFoodSubCategoryActivity activity;

    public SubCategoryClickListener(XiuXianFoodSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(View view, RecyclerView.ViewHolder holder, int position) {
        if (XiuXianFoodSubCategoryActivity.getSortAdapter(activity).b(position)) {
            // showLoading is set before reload, so the reload sees it.
            activity.showLoading = true;
            XiuXianFoodSubCategoryActivity.reload(activity);
        }
    }

    @Override
    public boolean a(View view, RecyclerView.ViewHolder holder, int position) { return false; }
}
