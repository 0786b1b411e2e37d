/*
 * Binds rows of a per-platform income breakdown. One platform code, given at construction, chooses
 * the icon for every row, while each PlatData item supplies its own period label, order count and
 * money fields. BaseQuickAdapter inflates item_profitto_info and calls convert for each visible
 * item, reading both the adapter's type and the item's fields on every bind.
 */
package com.rendalio.misu.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.PlatformIncomeEntity

/**
 * type is a val, so every row of one adapter shows the same platform icon, and showing another
 * platform needs a new adapter instance.
 */
class ProfittoInfoAdapter(val type: String) :
    BaseQuickAdapter<PlatformIncomeEntity.PlatData, BaseViewHolder>(R.layout.item_profitto_info) {

    override fun convert(holder: BaseViewHolder, item: PlatformIncomeEntity.PlatData) {
        // Codes 1 to 7 each map to a mipmap icon, and an unknown code sets no image.
        when (type) {
            "1" -> {
                //淘寶
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_taobao)
            }
            "2" -> {
                //京東
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_jd)
            }
            "3" -> {
                //拼多多
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_pdd)
            }
            "4" -> {
                //唯品會
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_vip)
            }
            "5" -> {
                //美團
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_mt)
            }
            "6" -> {
                //饿了么
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_elm)
            }
            "7" -> {
                //其他
                holder.getView<ImageView>(R.id.ivType).setImageResource(R.mipmap.icon_profitton_other)
            }
        }

        // This switch reads item.type, the row's own period code, not the adapter's platform type.
        // Codes 1 to 4 select today, yesterday, this month or last month.
        when (item.type) {
            "1" -> {
                // 今日收益
                holder.setText(R.id.tvType, "今日收益")
            }
            "2" -> {
                //昨日收益
                holder.setText(R.id.tvType, "昨日收益")
            }
            "3" -> {
                //本月收益
                holder.setText(R.id.tvType, "本月收益")
            }
            "4" -> {
                //上月收益
                holder.setText(R.id.tvType, "上月收益")
            }
        }

        holder.setText(R.id.tvOrderNum, item.order_num)
        // As in the summary list, only the literal "0.00" becomes "￥0". A value such as "0.50" is
        // shown as "￥0.50".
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
    }
}
