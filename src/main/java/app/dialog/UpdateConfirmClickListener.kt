/*
 * Opens the app store through MarketLauncher using the dialog's context; the dialog itself stays
 * open.
 */
package app.dialog

import android.view.View
import app.util.MarketLauncher

internal class UpdateConfirmClickListener(private val dialog: UpdateAppDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        MarketLauncher.openTencentStore(dialog.context)
    }
}
