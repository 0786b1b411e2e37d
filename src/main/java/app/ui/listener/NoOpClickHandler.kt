/*
 * Click listener whose empty body makes clicks on its view do nothing.
 */
package app.ui.listener

import android.view.View

class NoOpClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
