/*
 * Handles taps on BrandShopDetailActivity's sort options. The sort adapter selects the tapped
 * option and reports whether a reload is needed. Only then does the listener reset paging and
 * reload the goods.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class BrandShopItemToggleListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final BrandShopDetailActivity activity;

    public BrandShopItemToggleListener(BrandShopDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        boolean needReload = BrandShopDetailActivity.getSortAdapter(activity).selectItem(position);
        if (needReload) {
            // Resetting startPage before reloadGoods makes the reload fetch page 1 again rather
            // than continue from the old page count.
            activity.setStartPage(1);
            BrandShopDetailActivity.reloadGoods(activity);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
