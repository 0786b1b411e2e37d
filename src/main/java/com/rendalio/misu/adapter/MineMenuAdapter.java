/*
 * Shows each menu button bean as a row with its title text and an image loaded through the
 * placeholder-image loader; no click handling is attached here.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.BtnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;

import java.util.List;

public class MineMenuAdapter extends CommonAdapter<BtnBean> {


    public MineMenuAdapter(Context context, List<BtnBean> list) {
        super(context, R.layout.item_mine_menu, list);
    }

    @Override
    public void convert(ViewHolder holder, final BtnBean item, int position) {
        holder.setText(R.id.tvMineMenu, item.getTitle());
        // The bean's image value is passed to the loader unchanged.
        ImageLoader2.loadPlaceholderImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivMineMenu));
    }
}
