/*
 * Binds each income summary row of a list. BaseQuickAdapter inflates item_profitto and calls
 * convert once for each visible IncomeInfo, which fills in the platform label, the order count,
 * the predicted and settled amounts and an alternating row background.
 */
package com.rendalio.misu.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.ProfittoEntity

class ProfittoAdapter :
    BaseQuickAdapter<ProfittoEntity.IncomeInfo, BaseViewHolder>(R.layout.item_profitto) {

    override fun convert(holder: BaseViewHolder, item: ProfittoEntity.IncomeInfo) {
        // search_type codes 1 to 7 each pick a fixed platform label, and any other code sets no
        // text on tvType.
        when (item.search_type) {
            "1" -> holder.setText(R.id.tvType, "淘宝")
            "2" -> holder.setText(R.id.tvType, "京东")
            "3" -> holder.setText(R.id.tvType, "拼多多")
            "4" -> holder.setText(R.id.tvType, "唯品会")
            "5" -> holder.setText(R.id.tvType, "美团")
            "6" -> holder.setText(R.id.tvType, "饿了么")
            "7" -> holder.setText(R.id.tvType, "其他")
        }

        // 订单数量
        holder.setText(R.id.tvOrderNum, item.order_num)

        // Only the exact string "0.00" is shortened to "￥0". Other values, such as "0" or "12.50",
        // are shown as received after the currency sign.
        if (TextUtils.equals("0.00", item.pridict_money)) {
            holder.setText(R.id.tvPridictMoney, "￥0")
        } else {
            holder.setText(R.id.tvPridictMoney, "￥" + item.pridict_money)
        }
        if (TextUtils.equals("0.00", item.income_money)) {
            holder.setText(R.id.tvIncomeMoney, "￥0")
        } else {
            holder.setText(R.id.tvIncomeMoney, "￥" + item.income_money)
        }

        // Even adapter positions get the grey color_f2f2f2 background and odd ones get white, so
        // rows 0, 1 and 2 come out grey, white and grey, striping the list.
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.llRoot, context.resources.getColor(R.color.color_f2f2f2))
        } else {
            holder.setBackgroundColor(R.id.llRoot, context.resources.getColor(R.color.white))
        }

    }
}
