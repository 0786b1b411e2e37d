/*
 * On click, launches WebviewActivity from NewComerGoodActivity with the same fixed rules URL and
 * title as NewComerRuleClickListener.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.NewComerGoodActivity
import com.rendalio.misu.activity.WebviewActivity

class NewComerRuleLinkClickListener(private val activity: NewComerGoodActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(activity, "http://v7api.app.example/wap/newcomerSuperReturnRule/", "新人活动规则")
    }
}
