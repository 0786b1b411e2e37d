/*
 * Binds a list of BtnBean entries to rows of item_jing_xuan_middle_btn. Each row shows one image
 * whose width is recomputed from the screen width on every bind. The image address comes from
 * item.getExt().getBtn_img() when getExt() is non-null, and from item.getImg() otherwise. An
 * address ending in ".gif" goes through ImageLoader2.loadGifImage, and any other address goes
 * through loadRoundedImageSmall.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.BtnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.ImageLoader2;

import java.util.List;

public class JingXuanActiveMenuAdapter extends CommonAdapter<BtnBean> {
    public JingXuanActiveMenuAdapter(Context context, List<BtnBean> dataList) {
        super(context, R.layout.item_jing_xuan_middle_btn, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final BtnBean item, int position) {
        ImageView iv = holder.getView(R.id.ivItemBtnIcon);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Width is reset on every bind. The +4 is added before halving: if ScreenUtils.getScreenWidth() is 1000 and
        // ConvertUtils.dp2px(12.0F) is 36, then (1000 - 108 + 4) / 2 = 448.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12.0F) * 3 + 4) / 2;
        iv.setLayoutParams(layoutParams);

        // The ext image takes priority, and getImg() is read only when getExt() is null. The
        // suffix test is case-sensitive, so an address ending in ".GIF" takes the rounded-image
        // path.
        if (item.getExt() != null) {
            if (item.getExt().getBtn_img().endsWith(".gif")) {
                ImageLoader2.loadGifImage(mContext, item.getExt().getBtn_img(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
            } else {
                ImageLoader2.loadRoundedImageSmall(mContext, item.getExt().getBtn_img(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
            }
        } else {
            if (item.getImg().endsWith(".gif")) {
                ImageLoader2.loadGifImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
            } else {
                ImageLoader2.loadRoundedImageSmall(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
            }
        }
    }
}
