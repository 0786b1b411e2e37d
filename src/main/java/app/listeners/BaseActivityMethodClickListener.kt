/*
 * Click listener that calls refreshData on the bound BaseActivity and ignores the clicked view,
 * which may be null.
 */
package app.listeners

import android.view.View
import com.rendalio.misu.BaseActivity

class BaseActivityMethodClickListener(val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.refreshData()
    }
}
