package app.goods.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.adapter.FeedbackHistoryAdapter

class FeedbackReplyClickListener(
    private val adapter: FeedbackHistoryAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    /**
     * Routes to onReCallClick just like FeedbackReCallClickListener, with the same position.
     */
    override fun onClick(v: View?) {
        adapter.listener?.onReCallClick(holder.layoutPosition)
    }
}
