/*
 * Shows the button icons of each BtnBean, loading the icon image into ivItemBtnIcon with the
 * placeholder loader.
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

public class TianTianTeJiaBtnAdapter extends CommonAdapter<BtnBean> {

    public TianTianTeJiaBtnAdapter(Context context, List<BtnBean> datas) {
        super(context, R.layout.item_tian_tian_te_jia_btn, datas);
    }

    @Override
    public void convert(ViewHolder holder, BtnBean btnBean, int position) {
        ImageView ivItemBtnIcon = (ImageView) holder.getView(R.id.ivItemBtnIcon);
        // Only the image is bound, and nothing else from BtnBean is shown.
        ImageLoader2.loadPlaceholderImage(mContext, btnBean.getImg(), ivItemBtnIcon);
    }
}
