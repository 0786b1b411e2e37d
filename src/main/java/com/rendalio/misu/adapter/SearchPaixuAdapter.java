/*
 * Shows one sort option per row by putting each PaiXuEntity's title into the tvSearchPaiXu text of
 * item_search_pai_xu.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.PaiXuEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchPaixuAdapter extends CommonAdapter<PaiXuEntity> {

    public SearchPaixuAdapter(Context context, List<PaiXuEntity> datas) {
        super(context, R.layout.item_search_pai_xu, datas);
    }

    @Override
    public void convert(ViewHolder holder, PaiXuEntity o, int position) {
        holder.setText(R.id.tvSearchPaiXu, o.getTitle());
    }
}
