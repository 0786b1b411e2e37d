/*
 * Binds a single-good row, chosen when the bean's brand-list flag is "0". The row shows an image,
 * coupon and rebate text, a struck-through original price, monthly sales, a title led by a
 * shop-type icon, and a styled actual price. The icon is looked up by name at bind time, so each
 * iconType value needs a matching drawable.
 */
package app.goods.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.blankj.utilcode.util.ConvertUtils;
import app.util.SpanUtils;
import app.util.ImageLoader2;

public class JingXuanGoodBinder implements ItemViewDelegate<GoodBean> {
    public Context context;

    public JingXuanGoodBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_jing_xuan_good;
    }

    @Override
    public boolean isForViewType(GoodBean item, int position) {
        return item.getIsBrandList().equals("0");
    }

    @Override
    public void convert(ViewHolder holder, GoodBean item, int position) {
        ImageLoader2.loadRoundedImageSmall(context, item.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));
        // The coupon amount is filled into the you_hui_quan_money format string, so that resource
        // must hold a placeholder for it.
        holder.setText(R.id.tvItemYouHuiQuan, String.format(context.getString(R.string.you_hui_quan_money), item.getCouponPrice()));
        holder.setText(R.id.tvItemReturnMoney, item.getRebateMoney());
        SpannableString spannableString = new SpannableString(item.getOriginalPrice());
        // The whole price is struck through.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.tvItemPriceOringal)).setText(spannableString);
        // Wraps the monthly sales count in the "已售…件" label.
        holder.setText(R.id.tvItemAlreadySale, "已售" + item.getMonthSales() + "件");
        // Builds the drawable name from iconType, e.g. iconType 2 looks up ic_shop_type_2;
        // getIdentifier returns 0 when no such drawable exists, and that 0 is passed on to
        // SpanUtils.
        int sourceResId = context.getResources().getIdentifier("ic_shop_type_" + item.getIconType(), "drawable", context.getPackageName());
        TextView textView = holder.getView(R.id.tvItemTitle);
        textView.setText(SpanUtils.buildSpanFromResource(context, item.getTitle(), sourceResId));
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getActualPrice());
        // Only the first character of the actual price is shrunk to 10dp and drawn in the sub text
        // colour; the rest keeps the view's own style.
        builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(10.0F), ColorStateList.valueOf(ContextCompat.getColor(context,R.color.text_color_sub)), null), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.tvItemPrice)).setText(builder);
    }
}
