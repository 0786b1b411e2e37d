/*
 * Binds BtnBean entries to item_jing_xuan_btn rows, setting each row's title text and loading
 * item.getImg() into its icon through ImageLoader2.loadPlaceholderImage.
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

public class JingXuanBtnAdapter extends CommonAdapter<BtnBean> {
    public JingXuanBtnAdapter(Context context, List<BtnBean> dataList) {
        super(context, R.layout.item_jing_xuan_btn, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final BtnBean item, int position) {
        holder.setText(R.id.tvItemBtnTitle, item.getTitle());
        // Only getImg() is read here. getExt() is not consulted, unlike JingXuanMainMenuAdapter,
        // which uses the same layout.
        ImageLoader2.loadPlaceholderImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
    }
}
