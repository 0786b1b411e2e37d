/*
 * Binds ranked goods rows whose secondary sales line depends on sortType, a string fixed at
 * construction. Each row gets a rounded image, title, coupon text, rebate, monthly sales and a
 * price whose first character is drawn smaller. The rank is derived from the adapter position, so
 * the first three rows get a badge image and number and later rows hide both. A separate flag
 * controls the new-in-ranking label.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import app.util.ImageLoader2;

import java.util.List;

public class PaiHangBangGoodAdapter extends CommonAdapter<GoodBean> {

    /**
     * Compared with equals and switched on in every bind, so it must not be null.
     */
    public String sortType;

    public PaiHangBangGoodAdapter(Context context, List<GoodBean> list,String sort) {
        super(context, R.layout.item_pai_hang_bang_good, list);
        sortType = sort;
    }

    @Override
    public void convert(ViewHolder holder, GoodBean item, int position) {
        ImageLoader2.loadRoundedImageSmall(mContext, item.getMainPic(), (ImageView) holder.getView(R.id.ivItemPng));
        holder.setText(R.id.tvItemTitle, item.getTitle());
        // The coupon price is inserted into the you_hui_quan_money string resource through
        // String.format.
        holder.setText(R.id.tvItemYouHuiQuan, String.format(mContext.getString(R.string.you_hui_quan_money),
                item.getCouponPrice()));
        holder.setText(R.id.tvItemReturnMoney,item.getRebateMoney());
        holder.setText(R.id.tvItemAlreadySale, "已售" + item.getMonthSales() + "件");

        // the first character of the price is drawn in a smaller size
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getActualPrice());
        // The span covers index 0 to 1, so getActualPrice() must be at least one character long;
        // setSpan on an empty string throws IndexOutOfBoundsException. The size is 10 dp converted
        // to pixels.
        spannableStringBuilder.setSpan(
                new TextAppearanceSpan(null,
                        Typeface.NORMAL,
                        ConvertUtils.dp2px(10.0F),
                        null,
                        null),
                0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView)holder.getView(R.id.tvItemPrice)).setText(spannableStringBuilder);

        ImageView imageView = holder.getView(R.id.ivPangHangPangTopTag);
        // Rank is one-based: position 0 gives rank 1 and the drawable "ic_rank_1", while position
        // 3 gives rank 4 and both views are set to GONE.
        int rank = position + 1;
        TextView rankView = holder.getView(R.id.tvRankNumber);
        if (rank < 4){
            imageView.setImageResource(mContext.getResources().
                    getIdentifier("ic_rank_"+rank,"drawable",mContext.getPackageName()));
            rankView.setText(""+rank);
            imageView.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
            rankView.setVisibility(View.GONE);
        }

        // For sortType "1", tvSaleNumber already shows the same monthly-sales text below, so
        // tvItemAlreadySale is hidden to avoid showing it twice; every other type shows both.
        if (sortType.equals("1"))
            holder.setVisible(R.id.tvItemAlreadySale,false);
        else holder.setVisible(R.id.tvItemAlreadySale,true);

        TextView tvSaleNumber = holder.getView(R.id.tvSaleNumber);
        // Any sortType other than "1" to "4" falls back to the monthly-sales text, the same as
        // "1".
        switch (sortType){
            case "1":
                tvSaleNumber.setText("已售" + item.getMonthSales() + "件");
                break;
            case "2":
                tvSaleNumber.setText("两小时内已售" + item.getTwoHoursSales()+"件");
                break;
            case "3":
                tvSaleNumber.setText("热推度" + item.getHotPush());
                break;
            case "4":
                tvSaleNumber.setText("近期复购" + item.getAvgSales());
                break;
            default:
                tvSaleNumber.setText("已售" + item.getMonthSales() + "件");
                break;
        }
        TextView isNewInRank = holder.getView(R.id.tvItemNewInRank);
        // Only the exact string "1" shows the label; getNewRankingGoods() must not be null.
        if (item.getNewRankingGoods().equals("1")){
            isNewInRank.setVisibility(View.VISIBLE);
        }else {
            isNewInRank.setVisibility(View.GONE);
        }
    }
}
