/*
 * Starts an order search when the keyboard's search action is pressed.
 */
package app.ui.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.rendalio.misu.activity.OrderSearchActivity

class OrderSearchEditorActionListener(private val activity: OrderSearchActivity): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.performSearch()
            // Returning true consumes the search action; any other action returns false so default
            // handling still runs.
            return true
        }
        return false
    }
}
