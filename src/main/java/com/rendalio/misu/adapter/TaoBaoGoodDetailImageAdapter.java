package com.rendalio.misu.adapter;

import android.content.Context;
import android.util.Log;

import app.module.common.util.ImageLoader;

import com.rendalio.misu.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import i.d.c.l;
import i.d.f.c_2;

public class TaoBaoGoodDetailImageAdapter extends CommonAdapter<l> {

    public TaoBaoGoodDetailImageAdapter(Context context, c_2 datas) {
        super(context, R.layout.item_tao_bao_good_detail_image, datas);
    }

    @Override
    public void convert(ViewHolder holder, l element, int positon) {
        String src = element.c("src");
        ImageLoader.loadUrlImage(mContext, "https:" + src, holder.getView(R.id.ivTaobaoGoodDetail));
        Log.d("123", "convert: " + src);
    }
}
