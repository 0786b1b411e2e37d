/*
 * Shows each string as a plain text row in the item_search_pai_xu layout. It binds only the
 * tvSearchPaiXu text, with no click or selection state.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChooseDateAdapter extends CommonAdapter<String> {

    public ChooseDateAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_search_pai_xu, datas);
    }

    @Override
    public void convert(ViewHolder holder, String itemData, int position) {
        holder.setText(R.id.tvSearchPaiXu, itemData);
    }

}
