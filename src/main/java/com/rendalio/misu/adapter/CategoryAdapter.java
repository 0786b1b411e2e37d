/*
 * Binds each CatsBean to an item_category row for a RecyclerView through CommonAdapter and shows
 * only the category's picture: convert loads getCpic through ImageLoader2 into ivItemPng and sets
 * no text.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.CatsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;

import java.util.List;

public class CategoryAdapter extends CommonAdapter<CatsBean> {
    public CategoryAdapter(Context context, List<CatsBean> datas) {
        super(context, R.layout.item_category, datas);
    }

    @Override
    public void convert(ViewHolder holder, CatsBean item, int position) {
        ImageLoader2.loadImage(mContext, item.getCpic(), (ImageView) holder.getView(R.id.ivItemPng));
    }
}
