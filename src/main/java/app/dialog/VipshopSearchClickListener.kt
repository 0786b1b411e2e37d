/*
 * Click handler that logs a quick-platform event for the source, searches the keyword on
 * SearchActivity tab 4 and dismisses the owning SearchResultDialog.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.activity.SearchActivity
import app.util.AnalyticsTracker

class VipshopSearchClickListener(private val owner: SearchResultDialog, private val source: String, private val keyWord: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsTracker.trackTitlePopupQuickPlatform(source, "唯品会")
        // If SearchActivity is already on top, it is reused and switched to tab 4; localClassName
        // is relative to the package. Otherwise a new instance is launched with the same number.
        if (TextUtils.equals(ActivityUtils.getTopActivity().localClassName, "activity.SearchActivity")) {
            (ActivityUtils.getTopActivity() as SearchActivity).selectTabWithKeyWord(keyWord, 4)
            SearchResultDialog.checkAndDismiss(owner)
        } else {
            SearchActivity.launchWithKeyWordAndType(ActivityUtils.getTopActivity(), keyWord, 4)
            SearchResultDialog.checkAndDismiss(owner)
        }
    }
}
