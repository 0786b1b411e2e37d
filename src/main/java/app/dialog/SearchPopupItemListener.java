/*
 * Turns a tap on a row of the sort popup's list into a sort choice. The item at the tapped
 * position, cast to PaiXuEntity, goes to the popup's listener, and the popup then closes.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.dialog.SearchShadowPopupView;
import com.rendalio.misu.entity.PaiXuEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class SearchPopupItemListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SearchShadowPopupView popupView;
    /**
     * Untyped list of the rows shown. Every element must be a PaiXuEntity in adapter order, or the
     * lookup or cast in onItemClick fails.
     */
    public final List items;

    public SearchPopupItemListener(SearchShadowPopupView popupView, List items) {
        this.popupView = popupView;
        this.items = items;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        PaiXuEntity entity = (PaiXuEntity) items.get(position);

        SearchShadowPopupView.getListener(popupView).onSortSelected(entity);
        popupView.dismiss();
    }
}
