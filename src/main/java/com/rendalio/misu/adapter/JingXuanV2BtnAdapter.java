/*
 * Binds each BtnBean to an item_jing_xuan_btn row in a CommonAdapter list: the title goes into
 * tvItemBtnTitle and getImg loads through ImageLoader2 into ivItemBtnIcon, with no click handling
 * attached here.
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

public class JingXuanV2BtnAdapter extends CommonAdapter<BtnBean> {
    public JingXuanV2BtnAdapter(Context context, List<BtnBean> datas) {
        super(context, R.layout.item_jing_xuan_btn, datas);
    }

    @Override
    public void convert(ViewHolder holder, BtnBean item, int position) {
        holder.setText(R.id.tvItemBtnTitle, item.getTitle());
        ImageLoader2.loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
    }
}
