/*
 * Opens the seller's shop detail screen when a good inside a brand row's grid is tapped, using the
 * row bean's goods list and the binder's context.
 */
package app.goods.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrandGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final BrandItemBinder binder;
    public final GoodBean bean;

    public BrandGoodClickListener(BrandItemBinder binder, GoodBean bean) {
        this.binder = binder;
        this.bean = bean;
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * The tapped position indexes the same goods list that BrandItemBinder gave the grid's
     * adapter, so the two lists must match; long clicks return false.
     */
    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        //noinspection ConstantConditions
        GoodBean tempBean = bean.getGoodsList().get(position);
        BrandShopDetailActivity.start(BrandItemBinder.getContext(binder), tempBean .getSellerId());
    }
}
