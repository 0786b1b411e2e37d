/*
 * Singleton click listener whose onClick does nothing. One shared instance can be attached to any
 * view.
 */
package app.ui.listener

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // no-op
    }
}
