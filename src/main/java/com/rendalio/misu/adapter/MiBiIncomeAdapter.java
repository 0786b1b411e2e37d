/*
 * Binds MiBiIncomeDetailEntity records to item_mi_bi_income rows showing amount, title and
 * creation time.
 */
package com.rendalio.misu.adapter;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.MiBiIncomeDetailEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MiBiIncomeAdapter extends CommonAdapter<MiBiIncomeDetailEntity> {
    public MiBiIncomeAdapter(Context context, List<MiBiIncomeDetailEntity> dataList) {
        super(context, R.layout.item_mi_bi_income, dataList);
    }

    @Override
    public void convert(ViewHolder holder, MiBiIncomeDetailEntity item, int position) {
        // The sign is read from the text itself: "-5" is coloured R.color.green, while "5" or "+5"
        // gets R.color.red. The check is a string prefix test, not a numeric one.
        if (item.getMiGold().startsWith("-")){
            holder.setTextColorRes(R.id.tvIncomeAmount, R.color.green);
        }else{
            holder.setTextColorRes(R.id.tvIncomeAmount, R.color.red);
        }
        holder.setText(R.id.tvIncomeAmount, item.getMiGold());
        holder.setText(R.id.tvIncomeDesc, item.getTitle());
        holder.setText(R.id.tvIncomeTime, item.getFcreateTime());
    }
}
