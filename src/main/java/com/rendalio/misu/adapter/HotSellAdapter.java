/*
 * Shows hot-sell words as text rows, coloring some in oringe2 and the rest in colorMain.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HotSellAdapter extends CommonAdapter<String> {

    public HotSellAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_hot_sell_word, datas);
    }

    @Override
    public void convert(ViewHolder holder, String itemData, int position) {
        TextView tv = holder.getView(R.id.tvHotSellWords);
        holder.setText(R.id.tvHotSellWords, itemData);

        // Positions 1, 4, 7 and so on get oringe2. The first check excludes position 0, so it and
        // all other positions use colorMain.
        if ((position - 1) >= 0 && ((position - 1) % 3 == 0)) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.oringe2));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
        }

    }


}
