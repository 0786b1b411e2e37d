/*
 * Applies the platform chosen in an OrderPlatfromDialog to the order screen, then closes the
 * dialog.
 */
package app.dialog

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.activity.OrderActivity
import com.rendalio.misu.adapter.OrderPlatfromAdapter
import com.rendalio.misu.dialog.OrderPlatfromDialog
import com.rendalio.misu.entity.OrderPlatfromEntifiy
import kotlin.jvm.internal.Ref

/**
 * The adapter is reached through a Ref.ObjectRef that is read at click time, so whatever adapter
 * it holds at that moment is used.
 */
internal class OrderPlatformConfirmClickListener(
    private val dialog: OrderPlatfromDialog,
    private val adapterRef: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = ActivityUtils.getTopActivity()
        // The choice is applied only when the top activity is an OrderActivity; the dialog closes
        // in either case.
        if (activity is OrderActivity) {
            val adapter = adapterRef.element as OrderPlatfromAdapter
            val entity = adapter.data[adapter.getSelectedPosition()] as OrderPlatfromEntifiy
            activity.refresh(entity.type, entity.title)
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
