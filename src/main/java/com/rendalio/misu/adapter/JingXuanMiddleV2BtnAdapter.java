/*
 * Sizes and fills item_jing_xuan_middle_btn rows from BtnBean items. Each icon's width is set to
 * half of a value derived from the screen width, then Glide loads getImg as a bitmap into a
 * ScaleToWidthTarget wrapping that same view.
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
import app.util.ScaleToWidthTarget;
import com.bumptech.glide.Glide;

import java.util.List;

public class JingXuanMiddleV2BtnAdapter extends CommonAdapter<BtnBean> {
    public JingXuanMiddleV2BtnAdapter(Context context, List<BtnBean> datas) {
        super(context, R.layout.item_jing_xuan_middle_btn, datas);
    }

    @Override
    public void convert(ViewHolder holder, BtnBean item, int position) {
        ImageView ivItemBtnIcon = (ImageView) holder.getView(R.id.ivItemBtnIcon);
        ViewGroup.LayoutParams params = ivItemBtnIcon.getLayoutParams();
        // Multiplication binds first, so 4 is added after subtracting three ConvertUtils.dp2px(12.0F) values;
        // with 1080 and 36 this gives 1080 - 108 + 4 = 976.
        int a = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12.0F) * 3 + 4;

        // Integer division halves the value and drops any remainder, so 976 gives a width of 488
        // pixels.
        params.width = ((a) / 2);
        ivItemBtnIcon.setLayoutParams(params);
        Glide.with(mContext).asBitmap().load(item.getImg()).into(new ScaleToWidthTarget(ivItemBtnIcon));
    }
}
