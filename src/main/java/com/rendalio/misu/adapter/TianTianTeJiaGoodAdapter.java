/*
 * Binds goods into two-column cards. Each card's width is half the screen less 60px, and startLeft
 * chooses which column gets a 5dp left margin. The image is square at the card width. The rest of
 * the card shows the coupon amount, the struck-through original price, the monthly sales, the
 * title with a shop-type icon and the actual price with a smaller first character. When
 * showHotPush is set, the hot-push text is also shown.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

public class TianTianTeJiaGoodAdapter extends CommonAdapter<GoodBean> {

    /**
     * Set only by the constructor. It picks whether even (true) or odd (false) positions get the
     * left margin.
     */
    public boolean startLeft = false;
    /**
     * Set only by the constructor. It controls whether tvHotNum is shown with the hot-push text or
     * hidden.
     */
    public boolean showHotPush = false;

    /**
     * 天天特价普通goodlist
     *
     * @param context
     * @param datas
     * @param startLeft  为true时偶数位置的item左间距为5，为false时奇数位置的item左间距为5
     * @param showHotPus 是否显示热推文字
     */
    public TianTianTeJiaGoodAdapter(Context context, List<GoodBean> datas, boolean startLeft, boolean showHotPus) {
        super(context, R.layout.item_tian_tian_te_jia_good, datas);

        this.startLeft = startLeft;
        this.showHotPush = showHotPus;
    }

    @Override
    public void convert(ViewHolder holder, GoodBean goodBean, int position) {
        ConstraintLayout clContent = (ConstraintLayout) holder.getView(R.id.clContent);
        // The cast requires the RecyclerView to use a GridLayoutManager, whose LayoutParams carry
        // the margins set below.
        GridLayoutManager.LayoutParams parmas = (GridLayoutManager.LayoutParams) clContent.getLayoutParams();
        // The width depends on ScreenUtils.getScreenWidth(). For example, 1080 / 2 - 60 gives 480.
        parmas.width = ScreenUtils.getScreenWidth() / 2 - 60;
        // With startLeft true, even positions get the left margin. With startLeft false, odd
        // positions get it. All other positions get no left margin.
        if (startLeft && position % 2 == 0) {
            parmas.leftMargin = ConvertUtils.dp2px(5.0F);
        } else if (!startLeft && position % 2 != 0) {
            parmas.leftMargin = ConvertUtils.dp2px(5.0F);
        } else {
            parmas.leftMargin = 0;
        }
        clContent.setLayoutParams(parmas);

        ImageView ivItemPng = (ImageView) holder.getView(R.id.ivItemPng);
        ViewGroup.LayoutParams layoutParams = ivItemPng.getLayoutParams();
        layoutParams.width = parmas.width;
        // The image is kept square. For example, a card width of 480 gives a 480x480 image.
        layoutParams.height = parmas.width;
        ivItemPng.setLayoutParams(layoutParams);

        ImageLoader2.loadRoundedImageSmall(mContext, goodBean.getMainPic(), ivItemPng);
        // The coupon amount is placed into the you_hui_quan_money format string.
        holder.setText(R.id.tvItemYouHuiQuan, String.format(mContext.getString(R.string.you_hui_quan_money), goodBean.getCouponPrice()));
        SpannableString spannableString = new SpannableString(goodBean.getOriginalPrice());
        // The whole price is struck through.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.tvItemPriceOringal)).setText(spannableString);
        // The monthly sales count is wrapped in "已售" and "件". For example, 120 shows as "已售120件".
        holder.setText(R.id.tvItemAlreadySale, "已售" + goodBean.getMonthSales() + "件");
        // The drawable name is built from the icon type. For example, icon type 1 looks up
        // ic_shop_type_1, and the lookup returns 0 when no such drawable exists.
        int icourse = mContext.getResources().getIdentifier("ic_shop_type_" + goodBean.getIconType(), "drawable",
                mContext.getPackageName());
        // The title and the resolved icon id are combined by SpanUtils into the title text.
        CharSequence charSequence = SpanUtils.buildSpanFromResource(mContext, goodBean.getTitle(), icourse);
        ((TextView) holder.getView(R.id.tvItemTitle)).setText(charSequence);
        //首字符使用小号字体和副文本颜色
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(goodBean.getActualPrice());
        spannableStringBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(10.0F),
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_color_sub)), null),
                0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.tvItemPrice)).setText(spannableStringBuilder);
        TextView tvHotNum = (TextView) holder.getView(R.id.tvHotNum);
        // Only the showHotPush flag decides visibility, and the text is set only when the view is
        // shown.
        if (showHotPush) {
            tvHotNum.setVisibility(View.VISIBLE);
            tvHotNum.setText(goodBean.getHotPush());
        } else {
            tvHotNum.setVisibility(View.GONE);
        }
    }
}
