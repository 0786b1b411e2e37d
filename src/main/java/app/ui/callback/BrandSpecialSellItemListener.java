/*
 * Opens the brand shop detail screen for the product row tapped in the brand special-sale list,
 * keyed by that product's seller id. Long presses are not handled.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BrandSpecialSellFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrandSpecialSellItemListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final BrandSpecialSellFragment fragment;

    public BrandSpecialSellItemListener(BrandSpecialSellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the fragment's goods list directly, so that list must match the
        // adapter's order and hold GoodBean items.
        String sellerId = ((GoodBean) fragment.goods.get(position)).getSellerId();
        BrandShopDetailActivity.start(fragment.getActivity(), sellerId);

    }
}
