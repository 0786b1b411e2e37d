/*
 * Binds each seller evaluation entry to one item_seller_remark_score row, showing its title joined
 * to its score and, beside that, its level text.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SellerRemarkScoreAdapter extends CommonAdapter<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> {
    public SellerRemarkScoreAdapter(Context context, List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> data) {
        super(context, R.layout.item_seller_remark_score,data);
    }

    @Override
    public void convert(ViewHolder holder, TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean item, int position) {
        // Title and score are concatenated with no separator, so title "A" and score "4.8" render
        // as "A4.8".
        holder.setText(R.id.tvItemScore,item.getTitle()+item.getScore());
        holder.setText(R.id.tvItemScoreStatus,item.getLevelText());
    }
}
