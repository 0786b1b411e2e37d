/*
 * Opens the newcomer rule page in WebviewActivity with the dialog's context, and the dialog itself
 * stays open.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.WebviewActivity

internal class ShowRuleListener(private val dialog: NewcomerDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(dialog.context, "http://api.example/wap/newcomerSuperReturnRule/", "")
    }
}
