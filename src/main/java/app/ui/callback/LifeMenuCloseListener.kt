/*
 * Dismisses the fragment's city picker; listener and cityPv must be non-null.
 */
package app.ui.callback

import android.view.View

class LifeMenuCloseListener(val listener: LifeViewBinder?) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener!!.fragment.cityPv!!.dismiss()
    }
}
