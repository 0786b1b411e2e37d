/*
 * Click listener that finishes the bound BaseActivity on any click.
 */
package app.listeners

import android.view.View
import com.rendalio.misu.BaseActivity

class BaseActivityFinishClickListener(val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
