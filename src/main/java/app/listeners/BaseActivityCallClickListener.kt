/*
 * Click listener that calls BaseActivity.resetAndRequestFrom with the bound activity and ignores
 * the clicked view, which may be null.
 */
package app.listeners

import android.view.View
import com.rendalio.misu.BaseActivity

class BaseActivityCallClickListener(val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        BaseActivity.resetAndRequestFrom(activity)
    }
}
