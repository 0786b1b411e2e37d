/*
 * Opens the order screen using the dialog's context, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.OrderActivity

class FindOrderShowOrderListener(private val dialog: FindOrderDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        OrderActivity.start(dialog.context)
        dialog.dismiss()
    }
}
