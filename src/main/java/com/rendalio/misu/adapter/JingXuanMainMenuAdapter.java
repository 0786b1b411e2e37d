/*
 * Binds BtnBean entries to item_jing_xuan_btn rows with a title and an icon loaded through
 * ImageLoader2.loadPlaceholderImage.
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

public class JingXuanMainMenuAdapter extends CommonAdapter<BtnBean> {
    public JingXuanMainMenuAdapter(Context context, List<BtnBean> dataList) {
        super(context, R.layout.item_jing_xuan_btn, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final BtnBean item, int position) {
        holder.setText(R.id.tvItemBtnTitle, item.getTitle());

        // The ext button image wins whenever getExt() is non-null, and getImg() is the fallback.
        // This differs from JingXuanBtnAdapter, which reads only getImg().
        if (item.getExt() != null){
            ImageLoader2.loadPlaceholderImage(mContext, item.getExt().getBtn_img(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
        }else{
            ImageLoader2.loadPlaceholderImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
        }
    }
}
