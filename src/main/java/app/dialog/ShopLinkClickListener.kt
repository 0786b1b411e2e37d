/*
 * Handles a tap on the share-and-earn link by always logging it, then asking the GoodShareDialog
 * for a tpwd if the user is logged in, or opening login if not; the entity's !! throws when it was
 * passed as null.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.blankj.utilcode.util.ActivityUtils
import app.util.AnalyticsTracker

class ShopLinkClickListener(private val mDialog: GoodShareDialog, private val mLink: String, private val mSearchGoodEntity: SearchGoodEntity?) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackLinkPopupShareEarn(mLink)
        if (MisuApplication.isLoggedIn()) {
            mDialog.requestTpwd(mLink, mSearchGoodEntity!!)
        } else {
            LoginActivity.startActivity(ActivityUtils.getTopActivity())
        }
    }
}
