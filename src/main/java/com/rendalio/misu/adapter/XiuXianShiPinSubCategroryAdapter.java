/*
 * Shows snack subcategories as square images sized for four columns. Each image is loaded from the
 * subcategory's cpic.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.XiuXianLingShiEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ScreenUtils;
import app.util.ImageLoader2;

import java.util.List;

public class XiuXianShiPinSubCategroryAdapter extends CommonAdapter<XiuXianLingShiEntity.SubCatsBean> {

    public XiuXianShiPinSubCategroryAdapter(Context context, List<XiuXianLingShiEntity.SubCatsBean> datas) {
        super(context, R.layout.item_xiu_xian_food_sub_category, datas);
    }

    @Override
    public void convert(ViewHolder holder, XiuXianLingShiEntity.SubCatsBean subCatsBean, int position) {
        ImageView ivItemPng = (ImageView) holder.getView(R.id.ivItemPng);
        ViewGroup.LayoutParams layoutParams = ivItemPng.getLayoutParams();
        //4列
        layoutParams.width = ScreenUtils.getScreenWidth() / 4 - 30;
        // The height is set equal to the width to keep the image square.
        layoutParams.height = layoutParams.width;
        ivItemPng.setLayoutParams(layoutParams);

        ImageLoader2.loadPlaceholderImage(mContext, subCatsBean.getCpic(), ivItemPng);

    }
}
