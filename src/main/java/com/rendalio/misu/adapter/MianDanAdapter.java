/*
 * Binds each nested list entry to a row by loading a rounded image, copying several text fields
 * and setting a progress bar from two numeric strings. It also enables or disables the row's
 * button by status. Every row's button carries its adapter position as a tag and shares the one
 * click listener given to the constructor, so that listener can read the tag to find which row was
 * tapped.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.MianDanEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;
import app.util.NumberUtils;

import java.util.List;

public class MianDanAdapter extends CommonAdapter<MianDanEntity.ListBeanX.ListBean> {

    /**
     * The one listener put on every row's button; replacing it affects only rows bound afterwards,
     * because rows already bound keep the reference they were given.
     */
    public View.OnClickListener itemClickListener;

    public MianDanAdapter(Context context, List<MianDanEntity.ListBeanX.ListBean> datas, View.OnClickListener itemClickListener) {
        super(context, R.layout.item_mian_dan, datas);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, MianDanEntity.ListBeanX.ListBean entity, int position) {

        ImageLoader2.loadRoundedImageSmall(mContext, entity.getImg(), (ImageView) holder.getView(R.id.ivItemPng));

        holder.setText(R.id.tvItemTitle, entity.getTitle());
        // Max and progress are each set only when their string parses as an integer, so a value
        // such as "abc" leaves the bar's previous max or progress on that view as it was.
        if (NumberUtils.isInteger(entity.getTotal()))
            holder.setMax(R.id.pbItem, Integer.parseInt(entity.getTotal()));
        if (NumberUtils.isInteger(entity.getNum()))
            holder.setProgress(R.id.pbItem, Integer.parseInt(entity.getNum()));

        holder.setText(R.id.tvLimit, entity.getTotalTitle());
        holder.setText(R.id.tvItemMibi, entity.getMiGold());
        holder.setText(R.id.tvItemLeftAmount, entity.getNumTitle());
        holder.setText(R.id.tvItemPrice, entity.getPay());
        holder.setText(R.id.tvBtnItem, entity.getType());

        // Only the exact string "2" gets the main-color background and an enabled button; every
        // other value, including "", takes the grey disabled branch. getStatus() must not return
        // null, since equals is called on it.
        if (entity.getStatus().equals("2")) {//可抢
            holder.setBackgroundRes(R.id.tvBtnItem, R.drawable.bg_btn_color_circle_main_color);
            holder.getView(R.id.tvBtnItem).setEnabled(true);
        }else {//不可抢
            holder.setBackgroundRes(R.id.tvBtnItem, R.drawable.bg_btn_circle_dark_gray);
            holder.getView(R.id.tvBtnItem).setEnabled(false);
        }
        // the position is stored as the button's tag for the click listener
        holder.setTag(R.id.tvBtnItem, position);
        holder.setOnClickListener(R.id.tvBtnItem, itemClickListener);
    }
}
