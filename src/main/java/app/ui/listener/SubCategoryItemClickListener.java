/*
 * Opens the goods detail screen for a tapped item in the subcategory list. The tap position
 * indexes the activity's good list directly. Each element there must be a GoodBean for the cast to
 * succeed.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.XiuXianFoodSubCategoryActivity;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class SubCategoryItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final XiuXianFoodSubCategoryActivity activity;

    public SubCategoryItemClickListener(XiuXianFoodSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        GoodBean bean = (GoodBean) XiuXianFoodSubCategoryActivity.getGoodList(activity).get(position);
        GoodDetailActivity.startActivity(activity, bean);
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false; }
}
