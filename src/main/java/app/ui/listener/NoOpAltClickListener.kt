/*
 * Singleton click listener whose onClick does nothing. One shared instance can be attached to any
 * view.
 */
package app.ui.listener

import android.view.View

object NoOpAltClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // no-op
    }
}
