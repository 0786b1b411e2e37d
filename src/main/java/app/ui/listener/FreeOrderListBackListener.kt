/*
 * Closes FreeOrderListActivity when its bound view is clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FreeOrderListActivity

class FreeOrderListBackListener(private val activity: FreeOrderListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
