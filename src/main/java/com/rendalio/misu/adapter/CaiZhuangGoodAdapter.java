/*
 * Binds each GoodBean to a product card showing a rounded main picture, monthly sales, a
 * struck-through original price and a description. It also shows a title prefixed with a shop-type
 * icon, a styled actual price and a coupon widget. The icon is looked up by resource name at bind
 * time. The coupon widget receives both the coupon text and the rebate amount.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.widget.IcCaiZhuangpYouHuiJuan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;
import app.util.SpanUtils;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class CaiZhuangGoodAdapter extends CommonAdapter<GoodBean> {

    public CaiZhuangGoodAdapter(Context context, List<GoodBean> datas) {
        super(context, R.layout.item_cai_zhuang_good, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodBean itemData, final int position) {

        ImageLoader2.loadRoundedImageSmall(mContext, itemData.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));

        holder.setText(R.id.tvItemAlreadySale, "已售" + itemData.getMonthSales() + "件");
        holder.setText(R.id.tvItemPriceOringal, itemData.getOriginalPrice());

        holder.setText(R.id.tvItemDesc, itemData.getDescTag());


        // Looks up a drawable named "ic_shop_type_" plus the icon type, so type 2 gives
        // ic_shop_type_2. Android returns 0 when no such drawable exists, and that id is passed to
        // SpanUtils unchanged.
        int identifier = mContext.getResources().getIdentifier("ic_shop_type_" + itemData.getIconType(), "drawable", mContext.getPackageName());
        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        tvItemTitle.setText(SpanUtils.buildSpanFromResource(mContext, itemData.getTitle(), identifier));


        TextView tvItemPriceOringal = holder.getView(R.id.tvItemPriceOringal);
        // The strike flag is ORed into the existing paint flags, so other flags survive and
        // repeated binds give the same result.
        tvItemPriceOringal.getPaint().setFlags(tvItemPriceOringal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only the first character of the actual price (span 0 to 1) is drawn at 10dp in
        // text_color_sub. The rest keeps the TextView's own style.
        SpannableStringBuilder style = new SpannableStringBuilder(itemData.getActualPrice());
        //设置文字大小 - 文字款
        style.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(10f), ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_sub)), null), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView)holder.getView(R.id.tvItemPrice)).setText(style);

        IcCaiZhuangpYouHuiJuan ytjCaiZhuang = holder.getView(R.id.ivYouHuiQuan);
        // The coupon label is the coupon price followed by 元券, so 5 gives "5元券". It is passed
        // together with the rebate money as the second text.
        ytjCaiZhuang.setTexts(itemData.getCouponPrice() + "元券", itemData.getRebateMoney());


    }
}
