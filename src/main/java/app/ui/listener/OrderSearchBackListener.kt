/*
 * Closes OrderSearchActivity when its bound view is clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.OrderSearchActivity

class OrderSearchBackListener(private val activity: OrderSearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
