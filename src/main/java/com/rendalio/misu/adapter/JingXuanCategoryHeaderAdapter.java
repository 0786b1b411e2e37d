/*
 * Binds SubcategoriesBean entries to item_jing_xuan_category cells. Each cell gets a fixed fifth
 * of the screen width so five show across. The subcategory picture from getScpic() is loaded into
 * the cell, and getSubcname() is set as its caption.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.SubcategoriesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ScreenUtils;
import app.util.ImageLoader2;

import java.util.List;

public class JingXuanCategoryHeaderAdapter extends CommonAdapter<SubcategoriesBean> {
    public JingXuanCategoryHeaderAdapter(Context context, List<SubcategoriesBean> dataList) {
        super(context, R.layout.item_jing_xuan_category, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final SubcategoriesBean item, int position) {
        LinearLayout llItem = holder.getView(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        // Five entries fit across ScreenUtils.getScreenWidth(). For example, 1080 / 5 = 216, with the remainder dropped.
        layoutParams.width = ScreenUtils.getScreenWidth() / 5;
        llItem.setLayoutParams(layoutParams);
        // icon
        ImageLoader2.loadImage(mContext, item.getScpic(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.setText(R.id.tvItemTitle, item.getSubcname());
    }
}
