/*
 * Dismisses the red packet dialog, copies to the clipboard through RedPageDialog, then opens
 * ProfittoActivity with 1 from whatever activity is now on top.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity
import com.blankj.utilcode.util.ActivityUtils

internal class RedBagProfitListener(private val dialog: RedPageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        RedPageDialog.copyToClipboardFor(dialog)
        val activity = ActivityUtils.getTopActivity()
        ProfittoActivity.startActivity(activity, 1)
    }

}
