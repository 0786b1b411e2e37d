/*
 * Handles taps on the category goods list. The tapped position indexes the adapter's current data,
 * and the good's id, original price and actual price go to the fragment's openPage with null as
 * its first argument. Long clicks are not consumed, since onItemLongClick returns false.
 */
package app.shop.core.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.JingXuanV2Fragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Opens the tapped category good through the fragment, on its detail page.
 */
public class JingXuanGoodClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    public final JingXuanV2Fragment fragment;

    public JingXuanGoodClickListener(JingXuanV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        GoodBean good = fragment.categoryContentAdapter.getDatas().get(position);
        fragment.openPage(null, good.getGoodsId(), good.getOriginalPrice(), good.getActualPrice());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
