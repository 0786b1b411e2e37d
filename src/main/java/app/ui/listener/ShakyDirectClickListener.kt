/*
 * Calls ShakyActivity.triggerTpwd directly when clicked, with no login check.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShakyActivity

class ShakyDirectClickListener(private val activity: ShakyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.triggerTpwd()
    }
}
