/*
 * Binds GoodBean entries into two-column grid cards. Each card's width is half the screen less a
 * margin, and its picture is made square at that width. Its left and right margins alternate by
 * position, so paired cards get a wide outer gap and a narrow inner gap. leftFirst chooses which
 * parity gets the wide left margin. Price, coupon, rebate and sales text come straight from the
 * bean, and the title is prefixed with a drawable looked up by the item's icon type.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.SpanUtils;
import app.util.ImageLoader2;

import java.util.List;

public class JingXuanCategoryContentAdapter extends CommonAdapter<GoodBean> {

    /**
     * When true, odd positions get the 15dp left margin; when false, even positions do. It is
     * public, so a change takes effect on the next bind of each card.
     */
    public boolean leftFirst;

    public JingXuanCategoryContentAdapter(Context context, List<GoodBean> dataList, boolean leftFirst) {
        super(context, R.layout.item_jing_xuan_category_good, dataList);
        this.leftFirst = leftFirst;
    }

    @Override
    public void convert(ViewHolder holder, final GoodBean item, int position) {
        ImageView ivItemPng = holder.getView(R.id.ivItemPng);
        ViewGroup.LayoutParams layoutParams_ivItemPng = ivItemPng.getLayoutParams();

        ConstraintLayout clContent = holder.getView(R.id.clContent);
        // The cast requires the card's parent to be laid out by a GridLayoutManager. Any other
        // layout params type would throw ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) clContent.getLayoutParams();
        // Half of ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(20.0F). For example, 1080 / 2 - 60 = 480.
        layoutParams.width = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(20.0F);

        // Example with leftFirst false: position 0 gets left 15dp and right 5dp, and position 1
        // gets left 5dp and right 15dp. The narrow margins therefore face each other across the
        // middle.
        if (leftFirst) {
            if (position % 2 == 1) {
                layoutParams.leftMargin = ConvertUtils.dp2px(15.0F);
                layoutParams.rightMargin = ConvertUtils.dp2px(5.0F);
            } else {
                layoutParams.leftMargin = ConvertUtils.dp2px(5.0F);
                layoutParams.rightMargin = ConvertUtils.dp2px(15.0F);
            }
        } else {
            if (position % 2 == 0) {
                layoutParams.leftMargin = ConvertUtils.dp2px(15.0F);
                layoutParams.rightMargin = ConvertUtils.dp2px(5.0F);
            } else {
                layoutParams.leftMargin = ConvertUtils.dp2px(5.0F);
                layoutParams.rightMargin = ConvertUtils.dp2px(15.0F);
            }
        }

        clContent.setLayoutParams(layoutParams);

        // The picture uses the card width for both sides, so in the 480 example above it becomes
        // 480 by 480.
        layoutParams_ivItemPng.width = layoutParams.width;
        layoutParams_ivItemPng.height = layoutParams.width;
        ivItemPng.setLayoutParams(layoutParams_ivItemPng);

        // icon
        ImageLoader2.loadRoundedImageSmall(mContext, item.getMainPic(), ivItemPng);
        holder.setText(R.id.tvItemYouHuiQuan, String.format(mContext.getString(R.string.you_hui_quan_money), item.getCouponPrice()));
        holder.setText(R.id.tvItemReturnMoney, item.getRebateMoney());
        holder.setText(R.id.tvItemPrice, item.getActualPrice());
        holder.setText(R.id.tvItemPriceOringal, item.getOriginalPrice());
        holder.setText(R.id.tvItemAlreadySale, "已售" + item.getMonthSales() + "件");

        String iconType = item.getIconType();
        // getIdentifier returns 0 when no drawable named ic_shop_type_ plus the icon type exists,
        // and that 0 is passed on to SpanUtils.buildSpanFromResource as is.
        int resId = mContext.getResources().getIdentifier("ic_shop_type_" + iconType, "drawable", mContext.getPackageName());

        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        tvItemTitle.setText(SpanUtils.buildSpanFromResource(mContext, item.getTitle(), resId));

        // Adds strike-through to the paint's flags, keeping the others. It runs on every bind, so
        // recycled views always get it.
        TextView tvItemPriceOringal = holder.getView(R.id.tvItemPriceOringal);
        tvItemPriceOringal.getPaint().setFlags(tvItemPriceOringal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
