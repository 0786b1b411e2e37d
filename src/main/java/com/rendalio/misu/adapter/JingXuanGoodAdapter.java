/*
 * Binds SearchGoodEntity search results to item_jing_xuan_good rows. Each row shows a picture,
 * coupon amount, cash back, a struck-through price, a sales count, and a title prefixed with a
 * drawable chosen by getSearch_type(). The main price line is built as a SpannableStringBuilder
 * whose first character is drawn smaller and in the sub text colour.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import app.util.SpanUtils;
import app.util.ImageLoader2;

import java.util.List;

public class JingXuanGoodAdapter extends CommonAdapter<SearchGoodEntity> {

    public boolean highlightEnabled;

    public JingXuanGoodAdapter(Context context, List<SearchGoodEntity> dataList) {
        super(context, R.layout.item_jing_xuan_good, dataList);
    }

    public void enableHighlight() {
        highlightEnabled = true;
    }

    @Override
    public void convert(ViewHolder holder, final SearchGoodEntity item, int position) {
        // icon
        ImageLoader2.loadRoundedImageSmall(mContext, item.getPict_url(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.setText(R.id.tvItemYouHuiQuan, String.format(mContext.getString(R.string.you_hui_quan_money), item.getCoupon_amount()));
        holder.setText(R.id.tvItemReturnMoney, item.getCash_back());
        holder.setText(R.id.tvItemPriceOringal, item.getPrice());
        holder.setText(R.id.tvItemAlreadySale, "已售" + item.getVolume() + "件");

        int iconType = item.getSearch_type();
        // The drawable name is ic_order_type_ followed by the int search type, so type 2 looks up
        // ic_order_type_2. A missing name yields resource id 0.
        int resId = mContext.getResources().getIdentifier("ic_order_type_" + iconType, "drawable", mContext.getPackageName());

        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        tvItemTitle.setText(SpanUtils.buildSpanFromResource(mContext, item.getTitle(), resId));

        TextView tvItemPriceOringal = holder.getView(R.id.tvItemPriceOringal);
        // OR-ing the flag keeps the paint's existing flags and adds strike-through. It is
        // reapplied on every bind, so recycled rows keep it.
        tvItemPriceOringal.getPaint().setFlags(tvItemPriceOringal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The span below covers index 0 to 1, so getPrice() must be at least one character long or
        // setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getPrice());
        // 单位
        TextAppearanceSpan fontSpan = new TextAppearanceSpan(null, android.graphics.Typeface.NORMAL, ConvertUtils.dp2px(10.0F), ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_sub)), null);
        // EXCLUSIVE_INCLUSIVE means text inserted right after the first character also takes this
        // style. TextAppearanceSpan reads the size ConvertUtils.dp2px(10.0F) as pixels.
        builder.setSpan(fontSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.<TextView>getView(R.id.tvItemPrice).setText(builder);
    }
}
