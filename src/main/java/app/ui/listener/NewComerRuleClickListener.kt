/*
 * On click, opens the newcomer rules page in WebviewActivity, passing a fixed URL and a fixed page
 * title.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.NewComerGoodActivity
import com.rendalio.misu.activity.WebviewActivity

class NewComerRuleClickListener(private val activity: NewComerGoodActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(activity, "http://v7api.app.example/wap/newcomerSuperReturnRule/", "新人活动规则")
    }
}
