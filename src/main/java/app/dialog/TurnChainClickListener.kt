/*
 * Click handler for a logged-in user: it logs the event, then starts TurnChainActivity with the
 * stored tpwd code. Logged-out users are sent to LoginActivity, and nothing is logged.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.TurnChainActivity
import app.util.AnalyticsTracker

class TurnChainClickListener(private val owner: GoodShareDialog, private val tpwdCode: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (MisuApplication.isLoggedIn()) {
            AnalyticsTracker.trackLinkPopupTurnChain(tpwdCode)
            TurnChainActivity.start(owner.context, tpwdCode)
        } else {
            LoginActivity.startActivity(owner.context)
        }
    }
}
