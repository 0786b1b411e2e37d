package app.ui.callback;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.entity.PaiXuEntity;
import com.rendalio.misu.fragment.SearchFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import f.i.c.q_2;

import java.util.List;

/**
 * Applies a tapped sort or filter option and reloads. items must hold a PaiXuEntity at each
 * position.
 */
public class SortItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SearchFragment fragment;
    public final List items;

    public SortItemClickListener(SearchFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // firstIn lets the next search request show its loading view.
        fragment.firstIn = true;
        // Logs the previous selection, because the selection moves only on the next line.
        Log.e("paixu", new q_2().a(SearchFragment.getPaiXuAdapter(fragment).getSelectedItem()));
        SearchFragment.getPaiXuAdapter(fragment).setSelectedPosition(position);
        // Multiple-choice items are filters. Tab types 1 and 3 set couponOnly, others
        // selfOperatedOnly. The flag is 0 when the selected item's couponType is 1, otherwise 1.
        if (((PaiXuEntity) items.get(position)).isMultipleChoice()) {
            if (SearchFragment.getTabType(fragment) == 1 || SearchFragment.getTabType(fragment) == 3) {
                if (SearchFragment.getPaiXuAdapter(fragment).getSelectedItem().getCouponType() == 1) {
                    SearchFragment.setCouponOnly(fragment, 0);
                } else {
                    SearchFragment.setCouponOnly(fragment, 1);
                }
            } else {
                if (SearchFragment.getPaiXuAdapter(fragment).getSelectedItem().getCouponType() == 1) {
                    SearchFragment.setSelfOperatedOnly(fragment, 0);
                } else {
                    SearchFragment.setSelfOperatedOnly(fragment, 1);
                }
            }
        } else {
            // Only single-choice items replace sortEntity, so a filter tap keeps the current sort.
            SearchFragment.setSortEntity(fragment, SearchFragment.getPaiXuAdapter(fragment).getSelectedItem());
        }

        // 可切换方向的排序项，翻转升降序
        if (!SearchFragment.getSortEntity(fragment).isNoDown()) {
            SearchFragment.getSortEntity(fragment).setDown(!SearchFragment.getSortEntity(fragment).isDown());
        }
        fragment.refreshResults(false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

}
