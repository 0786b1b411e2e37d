/*
 * Moves the platform selection to the tapped row.
 */
package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rendalio.misu.adapter.OrderPlatfromAdapter
import kotlin.jvm.internal.Ref

/**
 * Uses the OrderPlatfromAdapter held in the shared Ref rather than the adapter argument. It
 * redraws the whole list so both the old and the new selected rows update.
 */
internal class OrderPlatformItemClickListener(private val adapterRef: Ref.ObjectRef<*>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapterRef.element as OrderPlatfromAdapter).setSelectedPosition(position)
        (adapterRef.element as OrderPlatfromAdapter).notifyDataSetChanged()
    }
}
