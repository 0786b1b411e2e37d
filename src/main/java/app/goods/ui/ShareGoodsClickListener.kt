/*
 * Forwards a click to the adapter listener's onViewClick with the holder's layout position; with
 * no listener, nothing happens.
 */
package app.goods.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.adapter.ShareGoodsAdapter

class ShareGoodsClickListener(
    private val adapter: ShareGoodsAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onViewClick(holder.layoutPosition)
    }
}
