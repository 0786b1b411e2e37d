/*
 * Forwards a click to the adapter listener's onInfoClick with the holder's layout position, read
 * when clicked; with no listener, nothing happens.
 */
package app.goods.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.adapter.FeedbackHistoryAdapter

class FeedbackInfoClickListener(
    private val adapter: FeedbackHistoryAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onInfoClick(holder.layoutPosition)
    }
}
