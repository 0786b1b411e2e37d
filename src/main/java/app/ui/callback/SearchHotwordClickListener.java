/*
 * Click listener for the hot-word list. A tap feeds the fragment's searchByKeyword, and long
 * presses are not consumed.
 */
package app.ui.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.fragment.SearchFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Searches for the tapped row, reading the keyword from hotKeyData at the same position.
 */
public class SearchHotwordClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    public final SearchFragment fragment;

    public SearchHotwordClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // hotKeyData must hold at least position+1 entries in adapter order, or get throws
        // IndexOutOfBoundsException.
        fragment.searchByKeyword(fragment.hotKeyData.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
