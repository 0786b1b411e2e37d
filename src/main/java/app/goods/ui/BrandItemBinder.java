/*
 * Binds one brand row: logo, name, label and count, plus a three-column grid of that brand's
 * goods. A row is picked when the bean's brand-list flag is "1", the counterpart of
 * JingXuanGoodBinder's "0". Its context is what BrandGoodClickListener reads through getContext to
 * start the shop screen.
 */
package app.goods.ui;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.JingXuanLimitGoodAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import app.util.ImageLoader2;

public class BrandItemBinder implements ItemViewDelegate<GoodBean> {
    public Context context;

    public BrandItemBinder(Context context) {
        this.context = context;
    }

    /**
     * Static accessor used by BrandGoodClickListener; it reads the public context field directly.
     */
    public static Context getContext(BrandItemBinder binder){return binder.context;}

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_bao_kuan_brand;
    }

    @Override
    public boolean isForViewType(GoodBean item, int position) {
        // Only the exact string "1" selects this layout; any other value leaves the row to another
        // delegate.
        return item.getIsBrandList().equals("1");
    }

    @Override
    public void convert(ViewHolder holder, GoodBean item, int position) {

        //noinspection ConstantConditions
        ImageLoader2.loadPlaceholderImage(context, item.getBrandLogo(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.setText(R.id.tvItemTitle, item.getBrandName());
        holder.setText(R.id.tvItemDesc, item.getSimpleLabel());
        holder.setText(R.id.tvItemNum, item.getCount());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rvBrandGood);
        // A new three-column GridLayoutManager is installed on every bind, replacing whatever the
        // recycled holder's grid had.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // With a null or empty goods list the grid's adapter is cleared, so a recycled row shows no
        // goods.
        if(item.getGoodsList() !=null && item.getGoodsList().size()>0){
            MultiItemTypeAdapter<GoodBean> adapter = new JingXuanLimitGoodAdapter(context,item.getGoodsList());
            recyclerView.setAdapter(adapter);
            // The listener keeps this row's bean, so a tap's position maps back into this same
            // goods list.
            adapter.setOnItemClickListener(new BrandGoodClickListener(this, item));
        } else {
            recyclerView.setAdapter(null);
        }
    }
}
