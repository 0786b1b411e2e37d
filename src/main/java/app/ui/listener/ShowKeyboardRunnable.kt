/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the activity's etSearch
 * field.
 */
package app.ui.listener

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.LifeSearchActivity

class ShowKeyboardRunnable(val activity: LifeSearchActivity) : Runnable {

    override fun run() {
        // etSearch must be in the current layout. Otherwise reading its context throws.
        val etSearch = activity.findViewById<EditText>(R.id.etSearch)
        val imm = etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.findViewById<EditText>(R.id.etSearch), 1)
    }
}
