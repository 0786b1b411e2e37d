/*
 * Binds each GoodBean to a recommendation card whose width is reset to four fifths of the screen
 * on every bind. The card then gets its picture, coupon, rebate, prices, sales and an
 * icon-prefixed title. The title icon comes from a drawable looked up by name, and the original
 * price is struck through.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;
import app.util.SpanUtils;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

/*
 * 分类推荐频道
 */
public class CategoryRecommendAdapter extends CommonAdapter<GoodBean> {

    public CategoryRecommendAdapter(Context context, List<GoodBean> datas) {
        super(context, R.layout.item_category_recommend, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodBean itemData, final int position) {

        ConstraintLayout view = holder.getView(R.id.clContent);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer math divides before multiplying, so the result is four fifths of ScreenUtils.getScreenWidth() rounded
        // down to a multiple of 4, e.g. 1080 gives 864 and 1083 also gives 864.
        layoutParams.width = ScreenUtils.getScreenWidth() / 5 * 4;
        view.setLayoutParams(layoutParams);


        ImageView ivItemPng = holder.getView(R.id.ivItemPng);
        ViewGroup.LayoutParams pngLayout = ivItemPng.getLayoutParams();

        ImageLoader2.loadRoundedImageSmall(mContext, itemData.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));


        // The you_hui_quan_money string resource is used as a format pattern, with the coupon
        // price as its single argument.
        holder.setText(R.id.tvItemYouHuiQuan, String.format(mContext.getString(R.string.you_hui_quan_money), itemData.getCouponPrice()));
        holder.setText(R.id.tvItemReturnMoney, itemData.getRebateMoney());
        holder.setText(R.id.tvItemPrice, itemData.getActualPrice());
        holder.setText(R.id.tvItemPriceOringal, itemData.getOriginalPrice());
        holder.setText(R.id.tvItemAlreadySale, "已售" + itemData.getMonthSales() + "件");


        // Uses the same name-based lookup as the other goods cards: "ic_shop_type_" plus the icon
        // type. When Android finds no such drawable, 0 is passed on.
        int identifier = mContext.getResources().getIdentifier("ic_shop_type_" + itemData.getIconType(), "drawable", mContext.getPackageName());
        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        tvItemTitle.setText(SpanUtils.buildSpanFromResource(mContext, itemData.getTitle(), identifier));


        TextView tvItemPriceOringal = holder.getView(R.id.tvItemPriceOringal);
        // ORing the flag keeps the existing paint flags, so binding a recycled view again does no
        // harm.
        tvItemPriceOringal.getPaint().setFlags(tvItemPriceOringal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
