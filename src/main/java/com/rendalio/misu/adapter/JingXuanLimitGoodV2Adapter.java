/*
 * Fills item_jing_xuan_limit_good rows from GoodBean items. The title and original price are set
 * as plain text and the main picture loads through ImageLoader2. The actual price is set as styled
 * text whose first character gets its own size and color, and the original price view is drawn
 * struck through.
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
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ImageLoader2;

import java.util.List;

public class JingXuanLimitGoodV2Adapter extends CommonAdapter<GoodBean> {
    public JingXuanLimitGoodV2Adapter(Context context, List<GoodBean> datas) {
        super(context, R.layout.item_jing_xuan_limit_good, datas);
    }

    @Override
    public void convert(ViewHolder holder, GoodBean item, int position) {
        holder.setText(R.id.tvItemTitle, item.getTitle());
        holder.setText(R.id.tvItemPriceSub,item.getOriginalPrice());
        ImageLoader2.loadImage(mContext, item.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));

        String price = item.getActualPrice();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(mContext,
                R.color.sub_text_color));
        // A null family, style 0 and size 28 px in sub_text_color; for "19.9" only the "1" at
        // index 0 to 1 is restyled, so price needs at least one character.
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null,
                0, 28, colorStateList, null);
        spannableStringBuilder.setSpan(textAppearanceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView tvItemPrice = holder.getView(R.id.tvItemPrice);
        TextView tvItemPriceSub = holder.getView(R.id.tvItemPriceSub);
        tvItemPrice.setText(spannableStringBuilder);
        // setFlags replaces every paint flag with the strike-through flag alone rather than adding
        // it to the existing ones.
        tvItemPriceSub.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
