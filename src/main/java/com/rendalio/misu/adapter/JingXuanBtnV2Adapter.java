/*
 * Binds BtnBean entries to item_jing_xuan_btn_v2 rows. Each icon is sized as a square, a quarter
 * of the screen width less a fixed margin, and item.getImg() is loaded into it with a placeholder.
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

public class JingXuanBtnV2Adapter extends CommonAdapter<BtnBean> {
    public JingXuanBtnV2Adapter(Context context, List<BtnBean> dataList) {
        super(context, R.layout.item_jing_xuan_btn_v2, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final BtnBean item, int position) {
        ImageView ivItemBtnIcon = holder.getView(R.id.ivItemBtnIcon);
        // Four equal columns. If ScreenUtils.getScreenWidth() is 1080 and ConvertUtils.dp2px(60.0F)
        // is 180, each icon is 225 wide and 225 tall. Integer division drops any remainder.
        int w = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60.0F)) / 4;
        ViewGroup.LayoutParams layoutParams = ivItemBtnIcon.getLayoutParams();
        // Width and height take the same value, so the icon stays square whatever the screen
        // width.
        layoutParams.width = w;
        layoutParams.height = w;

        // icon
        ImageLoader2.loadPlaceholderImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.ivItemBtnIcon));
    }
}
