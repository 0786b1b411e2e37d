/*
 * Fills one row per good with a rounded image and four text fields copied as they are: title,
 * time, pay and count.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;

import java.util.List;

public class OrderGoodItemAdapter extends CommonAdapter<GoodEntity> {


    public OrderGoodItemAdapter(Context context, List<GoodEntity> list) {
        super(context, R.layout.item_order_good, list);
    }

    @Override
    public void convert(ViewHolder holder,GoodEntity item, int position) {
        ImageLoader2.loadRoundedImageSmall(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivGoodPng));
        holder.setText(R.id.tvGoodName, item.getTitle());
        holder.setText(R.id.tvGoodTime, item.getTime());
        holder.setText(R.id.tvGoodMoney, item.getPay());
        // The count is shown without any prefix or formatting, unlike the order adapters that add
        // "x" before it.
        holder.setText(R.id.tvGoodNumber, item.getNum());
    }
}
