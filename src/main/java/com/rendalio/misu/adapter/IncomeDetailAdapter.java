/*
 * Binds each order detail to an income row with a signed amount, a description and a full
 * date-time. Withdrawal types also get a colored status label and, on failure, the review message.
 * Both optional views are hidden first on every bind, so recycled rows start without them.
 */
package com.rendalio.misu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.OrderDetailListResultEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.TimeUtils;

import java.util.List;

public class IncomeDetailAdapter extends CommonAdapter<OrderDetailListResultEntity.OrderDetail> {
    public IncomeDetailAdapter(Context context, List<OrderDetailListResultEntity.OrderDetail> datas) {
        super(context, R.layout.item_income_detail, datas);
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailListResultEntity.OrderDetail itemData, int position) {

        TextView tvIcomeErrorReason = holder.getView(R.id.tvIcomeErrorReason);
        TextView tvWithdrawStatus = holder.getView(R.id.tvWithdrawStatus);
        tvIcomeErrorReason.setVisibility(View.GONE);
        tvWithdrawStatus.setVisibility(View.GONE);



        // Types 11 and 15 show as outgoing: a red amount with a minus sign, so price 5.00 shows
        // -5.00. Every other type shows a green amount with a plus sign.
        if(itemData.getType()== 11 || itemData.getType()==15){
            //提现记录
            holder.setTextColorRes(R.id.tvIncomeAmount,R.color.red);
            holder.setText(R.id.tvIncomeAmount,"-"+itemData.getPrice());

            tvWithdrawStatus.setVisibility(View.VISIBLE);

            // Status 0 shows 提现失败 together with the review message, status 1 shows 提现成功, and
            // status 2 shows 审核中, each on its own background drawable.
            if(itemData.getStatus() == 0){
                holder.setBackgroundRes(R.id.tvWithdrawStatus,R.drawable.card_ee411a_12dp);
                holder.setText(R.id.tvWithdrawStatus,"提现失败");

                tvIcomeErrorReason.setVisibility(View.VISIBLE);
                tvIcomeErrorReason.setText(itemData.getReview_message());
            }else if(itemData.getStatus() == 1){
                holder.setBackgroundRes(R.id.tvWithdrawStatus,R.drawable.card_4eca2c_12dp);
                holder.setText(R.id.tvWithdrawStatus,"提现成功");
            }else if(itemData.getStatus() == 2){
                holder.setBackgroundRes(R.id.tvWithdrawStatus,R.drawable.card_fda323_12dp);
                holder.setText(R.id.tvWithdrawStatus,"审核中");
            }

        }else{
            holder.setTextColorRes(R.id.tvIncomeAmount,R.color.green);
            holder.setText(R.id.tvIncomeAmount,"+"+itemData.getPrice());
        }

        holder.setText(R.id.tvIncomeDesc, itemData.getDescribe());
        holder.setText(R.id.tvIncomeTime, TimeUtils.formatSecondsFullDateTime(itemData.getCreate_time()));



    }
}
