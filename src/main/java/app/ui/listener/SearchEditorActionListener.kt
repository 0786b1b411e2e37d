/*
 * Handles the editor action of the life-search field. An Enter key press calls initLoadingDialog
 * on the activity and hides the soft keyboard, using llSearch's window token.
 */
package app.ui.listener

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalio.misu.R

class SearchEditorActionListener(val owner: LifeSearchPermissionConsumer<*>) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only a KeyEvent with KEYCODE_ENTER counts. A null event returns false, so the default
        // handling runs.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter's ACTION_UP also returns false. Only ACTION_DOWN triggers the work and
            // consumes the event.
            if (event.action == KeyEvent.ACTION_DOWN) {
                owner.activity.initLoadingDialog()
                val inputMethodManager = owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(owner.activity.findViewById<LinearLayout>(R.id.llSearch).windowToken, 0)
                return true
            }
        }
        return false
    }
}
