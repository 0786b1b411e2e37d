/*
 * Binds GoodBean entries to item_jing_xuan_limit_good rows. Each row shows a title, a picture, a
 * struck-through original price, and an actual price whose first character is drawn at 10dp in the
 * sub text colour.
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

import com.blankj.utilcode.util.ConvertUtils;
import app.util.ImageLoader2;

import java.util.List;

public class JingXuanLimitGoodAdapter extends CommonAdapter<GoodBean> {
    public JingXuanLimitGoodAdapter(Context context, List<GoodBean> dataList) {
        super(context, R.layout.item_jing_xuan_limit_good, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final GoodBean item, int position) {
        holder.setText(R.id.tvItemTitle, item.getTitle());
        // The original price text is set here and its strike-through flag is added at the end of
        // convert. The order does not matter, since the flag lives on the paint rather than the
        // text.
        holder.setText(R.id.tvItemPriceSub, item.getOriginalPrice());
        ImageLoader2.loadRoundedImageSmall(mContext, item.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));

        SpannableStringBuilder builder = new SpannableStringBuilder(item.getActualPrice());
        // 单位
        TextAppearanceSpan fontSpan = new TextAppearanceSpan(null, android.graphics.Typeface.NORMAL, ConvertUtils.dp2px(10.0F), ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_sub)), null);
        // This spans characters 0 to 1 of getActualPrice(), so that string needs at least one
        // character. EXCLUSIVE_INCLUSIVE lets text inserted right after the first character
        // inherit the smaller style.
        builder.setSpan(fontSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.<TextView>getView(R.id.tvItemPrice).setText(builder);
        TextView tvItemPriceSub = holder.getView(R.id.tvItemPriceSub);
        tvItemPriceSub.getPaint().setFlags(tvItemPriceSub.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
