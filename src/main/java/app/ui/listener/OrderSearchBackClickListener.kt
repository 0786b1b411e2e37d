package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.OrderSearchActivity

/**
 * Any click triggers a search through OrderSearchActivity.performSearch.
 */
class OrderSearchBackClickListener(val activity: OrderSearchActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.performSearch()
    }
}
