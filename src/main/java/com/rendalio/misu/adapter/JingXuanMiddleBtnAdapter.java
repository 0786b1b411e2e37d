/*
 * Binds BtnBean entries to item_jing_xuan_middle_btn rows. Each image is sized to half the screen
 * less three 15dp gaps, and item.getImg() is loaded as a small rounded image.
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

public class JingXuanMiddleBtnAdapter extends CommonAdapter<BtnBean> {
    public JingXuanMiddleBtnAdapter(Context context, List<BtnBean> dataList) {
        super(context, R.layout.item_jing_xuan_middle_btn, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final BtnBean item, int position) {
        ImageView iv = holder.getView(R.id.ivItemBtnIcon);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // Two columns with three gaps. If ConvertUtils.dp2px(15.0F) is 45, then (1080 - 135) / 2 = 472, with
        // integer division dropping any remainder.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15.0F) * 3) / 2;
        // Only the width changes; the height stays as the layout defines it. Reassigning the
        // params makes the view request a new layout.
        iv.setLayoutParams(layoutParams);

        // icon
        ImageLoader2.loadRoundedImageSmall(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
    }
}
