/*
 * Opens the goods detail screen for an item tapped in BrandGoodsActivity's list, looking the item
 * up by adapter position in the activity's goods list. Long presses are left unconsumed.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandGoodsActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrandGoodsItemListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final BrandGoodsActivity activity;

    public BrandGoodsItemListener(BrandGoodsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the same list the adapter displays, so the two must stay in step; a
        // position past the list's end throws IndexOutOfBoundsException.
        GoodBean bean = BrandGoodsActivity.getGoodBeans(activity).get(position);
        GoodDetailActivity.startActivity(activity, bean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
