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

import f.E.a.a.a.a_2;
import f.b.a.b.F;
import app.util.ImageLoader2;

public class MuYingGoodBinder implements a_2<GoodBean> {
    public Context context;

    public MuYingGoodBinder(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return R.layout.item_mu_ying_good;
    }

    @Override
    public boolean a(GoodBean item, int position) {
        // Positions 0, 1 and 2 use this layout; MuYingContentBinder takes all the rest.
        return position <= 2;
    }

    @Override
    public void a(ViewHolder holder, GoodBean item, int position) {
        ImageLoader2.loadRoundedImageSmall(context, item.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.a(R.id.tvItemTitle, item.getTitle());
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(item.getActualPrice());
        // Only the first character of the actual price gets the smaller size; an empty price
        // throws.
        priceBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, F.a(10.0F), null, null), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.tvItemPrice)).setText(priceBuilder);
        holder.a(R.id.tvItemDesc, item.getDesc());
        ((IcMuYingZhuanChangFanXian) holder.getView(R.id.icItemReturnMoney)).setTexts("已售" + item.getMonthSales() + "件", item.getRebateMoney());
    }
}
