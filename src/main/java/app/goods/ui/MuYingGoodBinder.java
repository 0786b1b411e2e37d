/*
 * Binds list positions 0 to 2 in the larger single-good layout and leaves later positions to
 * MuYingContentBinder. It shows the image, title and description, a price whose first character is
 * shrunk to 10dp, and a widget fed both the sales text and the rebate.
 */
package app.goods.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.widget.IcMuYingZhuanChangFanXian;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.blankj.utilcode.util.ConvertUtils;
import app.util.ImageLoader2;

public class MuYingGoodBinder implements ItemViewDelegate<GoodBean> {
    public Context context;

    public MuYingGoodBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_mu_ying_good;
    }

    @Override
    public boolean isForViewType(GoodBean item, int position) {
        // Together with MuYingContentBinder's position > 2 test, every position maps to exactly
        // one of the two delegates.
        return position <= 2;
    }

    @Override
    public void convert(ViewHolder holder, GoodBean item, int position) {
        ImageLoader2.loadRoundedImageSmall(context, item.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.setText(R.id.tvItemTitle, item.getTitle());
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(item.getActualPrice());
        // The null colour keeps the text view's own colour for that first character; the span
        // covers only index 0.
        priceBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(10.0F), null, null), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.tvItemPrice)).setText(priceBuilder);
        holder.setText(R.id.tvItemDesc, item.getDesc());
        ((IcMuYingZhuanChangFanXian) holder.getView(R.id.icItemReturnMoney)).setTexts("已售" + item.getMonthSales() + "件", item.getRebateMoney());
    }
}
