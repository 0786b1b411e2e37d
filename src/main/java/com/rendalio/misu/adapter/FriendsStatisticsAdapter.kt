/*
 * Fills one row of a friend statistics list from a FriendsStatisticsEntity.StatisticsData item,
 * and BaseQuickAdapter calls convert for each bound row. Three string flags decide whether the
 * operate button shows and which relation and purchase icons appear. The remaining fields fill the
 * avatar, name, amounts, dates and order count.
 */
package com.rendalio.misu.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.FriendsStatisticsEntity
import app.util.ImageLoader2
import app.util.TimeUtils

/**
 * Description: 团队-好友统计
 */

class FriendsStatisticsAdapter :
    BaseQuickAdapter<FriendsStatisticsEntity.StatisticsData, BaseViewHolder>(
        R.layout.item_friends_statistics
    ) {
    /**
     * Each flag is compared with "0" using TextUtils.equals, so null or any other value, such as
     * "1" or "2", takes the second branch: the operate button is shown and the selected-style icon
     * is used.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: FriendsStatisticsEntity.StatisticsData
    ) {
        val tvOParate = holder.getView<TextView>(R.id.tvOperate)

        /* 申请合成
         *   0-不可操作
         *   1-可以操作
         * */

        if (TextUtils.equals(item.is_om, "0")) {
            tvOParate.visibility = View.GONE
        } else {
            tvOParate.visibility = View.VISIBLE
        }

        /* 是否已合成
        *   0-未合成
        *   1-已合成
        * */
        if (TextUtils.equals(item.is_relation, "0")) {
            holder.getView<ImageView>(R.id.ivRelation)
                .setImageResource(R.mipmap.icon_unrelation)
        } else {
            holder.getView<ImageView>(R.id.ivRelation)
                .setImageResource(R.mipmap.icon_selrelation)
        }

        /* 是否已购买
       *   0-未购买
       *   1-已购买
       * */
        if (TextUtils.equals(item.is_buy, "0")) {
            holder.getView<ImageView>(R.id.ivBuy).setImageResource(R.mipmap.icon_unbuy)
        } else {
            holder.getView<ImageView>(R.id.ivBuy).setImageResource(R.mipmap.icon_selbuy)
        }

        ImageLoader2.loadImage(context, item.avatar, holder.getView<ImageView>(R.id.ivHeadPic))
        holder.setText(R.id.tvName, item.nickname)

        // The check is an exact string match, so only null, "" or "0.00" give "￥0"; "12.5" shows
        // "￥12.5" and "0.0" shows "￥0.0".
        if (!item.total_price.isNullOrEmpty() && item.total_price != "0.00") {
            holder.setText(R.id.tvTotalPrice, "￥" + item.total_price)
        } else {
            holder.setText(R.id.tvTotalPrice, "￥0")
        }

        if (!item.today_price.isNullOrEmpty() && item.today_price != "0.00") {
            holder.setText(R.id.tvTodayPrice, "￥" + item.today_price)
        } else {
            holder.setText(R.id.tvTodayPrice, "￥0")
        }
        holder.setText(R.id.tvRegTime, TimeUtils.formatDotDate(item.regTime))
        holder.setText(R.id.tvLastTime, TimeUtils.formatDotDate(item.lastTime))
        // order_num is shown as the raw string, with none of the currency handling used for the
        // amounts above.
        holder.setText(R.id.tvTodayOrder, item.order_num)
    }

}
