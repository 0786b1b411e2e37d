/*
 * Any click opens the activity rules page in the web view with an empty title. It has the same
 * target as RecommendRuleListener.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.rendalio.misu.activity.WebviewActivity

class RecommendRuleLinkListener(private val ui: PlatfromRecommodActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        WebviewActivity.launchWebview(ui,"http://api.mall.example/wap/activityRule/","")

    }

}
