/*
 * A second click listener with an empty body, so clicks have no effect.
 */
package app.ui.listener

import android.view.View

class NoOpClickListener2: View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
