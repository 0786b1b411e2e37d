package com.rendalio.misu.adapter

import app.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.FeedbackHistoryEntity

/**
 * Replies to one feedback, each with its time (item_mi_bi_income's text and time rows; its amount
 * stays empty).
 */
class FeedbackInfoAdapter : BaseQuickAdapter<FeedbackHistoryEntity.Reply, BaseViewHolder>(R.layout.item_mi_bi_income) {

    override fun convert(holder: BaseViewHolder, item: FeedbackHistoryEntity.Reply) {
        holder.setText(R.id.tvIncomeDesc, item.content)
        holder.setText(R.id.tvIncomeTime, TimeUtils.formatSecondsDateTime(item.create_time))
    }
}
