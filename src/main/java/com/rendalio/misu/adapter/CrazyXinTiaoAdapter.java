/*
 * Binds each GoodBean to a limited-sale cell showing title, picture, actual price, a
 * struck-through original price and a discount label. The label turns the discount value into a
 * one-decimal figure followed by 折, and a span enlarges the number.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;

import com.blankj.utilcode.util.ConvertUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CrazyXinTiaoAdapter extends CommonAdapter<GoodBean> {

    public CrazyXinTiaoAdapter(Context context, List<GoodBean> datas) {
        super(context, R.layout.item_jing_xuan_limit_good, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodBean itemData, int position) {

        holder.setText(R.id.tvItemTitle, itemData.getTitle());
        holder.setText(R.id.tvItemPriceSub, itemData.getOriginalPrice());


        ImageLoader2.loadPlaceholderImage(mContext, itemData.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));

        TextView tvItemPrice = holder.getView(R.id.tvItemPrice);
        tvItemPrice.setText(itemData.getActualPrice());

        TextView tvItemPriceSub = holder.getView(R.id.tvItemPriceSub);
        tvItemPriceSub.getPaint().setFlags(tvItemPriceSub.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        TextView tvSaleZheKou = holder.getView(R.id.tvSaleZheKou);

        BigDecimal bigDecimal1 = new BigDecimal(itemData.getDiscounts());
        BigDecimal bigDecimal10 = new BigDecimal("10");
        // Multiplies by 10 and rounds half up to one decimal, so 0.85 gives 8.5 and 0.855 gives
        // 8.6 (8.55 rounded). toPlainString keeps the result out of exponent notation.
        BigDecimal b = bigDecimal1.multiply(bigDecimal10).setScale(1, RoundingMode.HALF_UP);
        String zheKou = b.toPlainString() + "折";
        // The 13dp span runs from 0 to length minus 1, so it covers every character except the
        // trailing 折; for "8.5折" only "8.5" is enlarged.
        SpannableStringBuilder styleZheKou = new SpannableStringBuilder(zheKou);
        //设置文字大小
        styleZheKou.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,  ConvertUtils.dp2px(13f), null, null), 0, zheKou.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvSaleZheKou.setText(styleZheKou);

    }
}
