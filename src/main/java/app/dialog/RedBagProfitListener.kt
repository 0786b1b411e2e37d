package app.dialog

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity
import f.b.a.b.ActivityUtils

internal class RedBagProfitListener(private val dialog: RedPageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Order matters here: dismiss, copy, then open ProfittoActivity from the current top
        // activity.
        dialog.dismiss()
        dialog.copyToClipboard()
        val activity = ActivityUtils.getTopActivity()
        ProfittoActivity.startActivity(activity, 1)
    }

}
