/*
 * Resets the platform selection to the first row, position 0, and redraws the list so the reset
 * shows.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.adapter.OrderPlatfromAdapter
import kotlin.jvm.internal.Ref

internal class ResetPlatformClickListener(private val adapterRef: Ref.ObjectRef<*>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        (adapterRef.element as OrderPlatfromAdapter).setSelectedPosition(0)
        (adapterRef.element as OrderPlatfromAdapter).notifyDataSetChanged()
    }
}
