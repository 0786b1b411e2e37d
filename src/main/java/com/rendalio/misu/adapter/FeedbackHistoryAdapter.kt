package com.rendalio.misu.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.goods.ui.FeedbackRowClickListener
import app.goods.ui.FeedbackReplyClickListener
import app.goods.ui.FeedbackReCallClickListener
import app.goods.ui.FeedbackInfoClickListener
import app.goods.ui.FeedbackPicClickListener
import app.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.FeedbackHistoryEntity
import kotlin.jvm.internal.Ref

/**
 * Rows of the feedback history: the question, its time and pictures, and the latest reply. A tap
 * on the row or on "查看详情" opens the details, "追问" and the reply open the quick reply; each goes
 * to the FeedbackActionListener with the row position.
 */
class FeedbackHistoryAdapter : BaseQuickAdapter<FeedbackHistoryEntity.Hitory, BaseViewHolder>(R.layout.item_feedback_history) {

    var listener: FeedbackActionListener? = null

    override fun convert(holder: BaseViewHolder, item: FeedbackHistoryEntity.Hitory) {
        holder.setText(R.id.tvQuestion, item.question)
        holder.setText(R.id.tvTime, TimeUtils.formatSecondsDateTime(item.create_time))

        val rvPic = holder.getView<RecyclerView>(R.id.rvPic)
        if (item.imgs.isNullOrEmpty()) {
            rvPic.visibility = View.GONE
        } else {
            rvPic.visibility = View.VISIBLE
            rvPic.layoutManager = GridLayoutManager(context, 5)
            val picAdapter = ShowStringPicAdapter()
            rvPic.adapter = picAdapter
            picAdapter.setList(item.imgs)
            picAdapter.setOnItemClickListener(FeedbackPicClickListener(this, Ref.ObjectRef<ShowStringPicAdapter?>().apply { element = picAdapter }))
        }

        val tvReply = holder.getView<TextView>(R.id.tvReply)
        if (item.replies.isNullOrEmpty()) {
            tvReply.visibility = View.GONE
        } else {
            tvReply.visibility = View.VISIBLE
            tvReply.text = "客服回复：" + item.replies[item.replies.size - 1].content
        }

        holder.itemView.setOnClickListener(FeedbackRowClickListener(this, holder))
        holder.getView<View>(R.id.tvReCall).setOnClickListener(FeedbackReCallClickListener(this, holder))
        tvReply.setOnClickListener(FeedbackReplyClickListener(this, holder))
        holder.getView<View>(R.id.tvInfo).setOnClickListener(FeedbackInfoClickListener(this, holder))
    }

    interface FeedbackActionListener {
        /** The row was tapped. */
        fun onRowClick(position: Int)

        /** "追问" or the reply was tapped. */
        fun onReCallClick(position: Int)

        /** "查看详情" was tapped. */
        fun onInfoClick(position: Int)
    }
}
