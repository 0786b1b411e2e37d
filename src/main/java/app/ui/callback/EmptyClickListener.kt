/*
 * A shared click listener that does nothing. LifeDataCallback sets it so the error layout consumes
 * taps.
 */
package app.ui.callback

import android.view.View

class EmptyClickListener : View.OnClickListener {
    companion object {
        val instance : EmptyClickListener = EmptyClickListener()
    }

    override fun onClick(v: View?) {
        // 什么都不做
    }
}
