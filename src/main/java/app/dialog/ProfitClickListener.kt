/*
 * Shared click handler that opens ProfittoActivity from the current top activity, passing 1.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity
import com.blankj.utilcode.util.ActivityUtils

object ProfitClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
                val activity = ActivityUtils.getTopActivity()
                ProfittoActivity.startActivity(activity, 1)
    }

}
