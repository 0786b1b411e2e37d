package app.goods.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.adapter.FeedbackHistoryAdapter

class FeedbackOptionBAltClickListener(
    private val adapter: FeedbackHistoryAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    /**
     * Routes to onOptionB just like FeedbackOptionBClickListener, with the same position.
     */
    override fun onClick(v: View?) {
        adapter.listener?.onOptionB(holder.layoutPosition)
    }
}
