/*
 * Applies a tap on the search sort bar to the search fragment's query state and re-runs the
 * search. A multiple-choice item sets a filter flag: couponOnly on tab types 1 and 3,
 * selfOperatedOnly otherwise. Any other item becomes the sort entity and flips its direction
 * unless it is marked noDown. firstIn is set so that the next page 1 request asks for loading.
 */
package app.ui.callback;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.entity.PaiXuEntity;
import com.rendalio.misu.fragment.SearchFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.google.gson.Gson;

import java.util.List;

public class SortItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SearchFragment fragment;
    public final List items;

    public SortItemClickListener(SearchFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        fragment.firstIn = true;
        // Logged before setSelectedPosition, so it records the previous selection.
        Log.e("paixu", new Gson().toJson(fragment.paiXuAdapter.getSelectedItem()));
        fragment.paiXuAdapter.setSelectedPosition(position);
        if (((PaiXuEntity) items.get(position)).isMultipleChoice()) {
            if (fragment.tabType == 1 || fragment.tabType == 3) {
                // The filter flag follows the selected item's coupon type: type 1 sets the flag to
                // 0, and any other value sets it to 1.
                if (fragment.paiXuAdapter.getSelectedItem().getCouponType() == 1) {
                    fragment.couponOnly = 0;
                } else {
                    fragment.couponOnly = 1;
                }
            } else {
                if (fragment.paiXuAdapter.getSelectedItem().getCouponType() == 1) {
                    fragment.selfOperatedOnly = 0;
                } else {
                    fragment.selfOperatedOnly = 1;
                }
            }
        } else {
            fragment.sortEntity = fragment.paiXuAdapter.getSelectedItem();
        }

        // 可切换方向的排序项，翻转升降序
        if (!((PaiXuEntity) items.get(position)).isMultipleChoice() && !fragment.sortEntity.isNoDown()) {
            fragment.sortEntity.setDown(!fragment.sortEntity.isDown());
        }
        fragment.refreshResults(false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
