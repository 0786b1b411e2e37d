/*
 * Turns a tap on a goods row into opening that good's detail page; a long press is left to the
 * adapter.
 */
package app.core.main.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.SubCategoryGoodsActivity;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens the detail of the tapped good of the sub-category grid.
 */
public class GoodsItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SubCategoryGoodsActivity activity;

    public GoodsItemClickListener(SubCategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The adapter position indexes activity.goods directly, so the adapter must show that same
        // list in the same order; a position outside it throws.
        GoodBean bean = activity.goods.get(position);
        GoodDetailActivity.startActivity(activity, bean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false reports the long press as not consumed.
        return false;
    }
}
