/*
 * Shows the logo of each CaiZhuangXiLieEntity brand bean in an item_cai_zhuang_header cell, loaded
 * through ImageLoader2's placeholder variant. No text and no click handling is bound here.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.CaiZhuangXiLieEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;

import java.util.List;

public class CaiZhuangBrandPicAdapter extends CommonAdapter<CaiZhuangXiLieEntity.BrandBean> {

    public CaiZhuangBrandPicAdapter(Context context, List<CaiZhuangXiLieEntity.BrandBean> datas) {
        super(context, R.layout.item_cai_zhuang_header, datas);
    }

    @Override
    public void convert(ViewHolder holder, CaiZhuangXiLieEntity.BrandBean itemData, int position) {

        ImageLoader2.loadPlaceholderImage(mContext, itemData.getBrandLogo(), (ImageView) holder.getView(R.id.ivItemPng));

    }
}
