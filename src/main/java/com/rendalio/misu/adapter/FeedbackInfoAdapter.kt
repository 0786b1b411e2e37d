package com.rendalio.misu.adapter

import app.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.FeedbackHistoryEntity

/**
 * Replies to one feedback, each with its time.
 */
class FeedbackInfoAdapter : BaseQuickAdapter<FeedbackHistoryEntity.Reply, BaseViewHolder>(R.layout.item_feedback_reply) {

    override fun convert(holder: BaseViewHolder, item: FeedbackHistoryEntity.Reply) {
        holder.setText(R.id.tvReplyContent, item.content)
        holder.setText(R.id.tvReplyTime, TimeUtils.formatSecondsDateTime(item.create_time))
    }
}
