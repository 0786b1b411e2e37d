/*
 * Turns a tap on a row of the date popup's list into a date choice. The row position goes to the
 * popup's listener, and the popup then closes.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.dialog.ChooseDateShadowPopupView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ChooseDatePopupItemListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final ChooseDateShadowPopupView popupView;

    public ChooseDatePopupItemListener(ChooseDateShadowPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The raw position is the value handed on, with no lookup into any list, so row order must
        // match the listener's idea of date indexes.
        ChooseDateShadowPopupView.getListener(popupView).onDateSelected(position);
        popupView.dismiss();
    }
}
