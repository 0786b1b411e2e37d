/*
 * Opens the seller's shop detail screen when a good in a brand special-sell row is tapped. It
 * resolves the good from the stored bean's goods list and gets the context through
 * BrandSpecialSellAdapter.contextOf.
 */
package app.goods.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.adapter.BrandSpecialSellAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrandSpecialSellClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final BrandSpecialSellAdapter adapter;
    public final GoodBean bean;

    public BrandSpecialSellClickListener(BrandSpecialSellAdapter adapter, GoodBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * The position is used as-is, so it must index the same goods list the tapped grid was built
     * from; long clicks are not consumed.
     */
    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        //noinspection ConstantConditions
        GoodBean tempBean = bean.getGoodsList().get(position);
        BrandShopDetailActivity.start(BrandSpecialSellAdapter.contextOf(adapter), tempBean .getSellerId());
    }
}
