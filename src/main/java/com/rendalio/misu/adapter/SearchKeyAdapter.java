/*
 * Binds each search keyword string into the tvSearchKey text of an item_search_key row, one row
 * per list entry.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchKeyAdapter extends CommonAdapter<String> {

    public SearchKeyAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_search_key, datas);
    }

    @Override
    public void convert(ViewHolder holder, String o, int position) {
        holder.setText(R.id.tvSearchKey, o);
    }
}
