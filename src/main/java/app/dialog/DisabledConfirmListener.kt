/*
 * Closes a DisabledDialog and, when the top activity is a GoodDetailActivity, finishes that screen
 * as well.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.GoodDetailActivity
import com.blankj.utilcode.util.ActivityUtils

class DisabledConfirmListener(private val dialog: DisabledDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = ActivityUtils.getTopActivity()
        // Any other top activity stays open, and only the dialog closes.
        if (activity is GoodDetailActivity) {
            activity.finish()
        }
        dialog.dismiss()
    }
}
