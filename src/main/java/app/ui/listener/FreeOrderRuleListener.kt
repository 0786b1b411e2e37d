/*
 * Click handler that opens the free-order rule page in WebviewActivity. It passes a fixed address
 * and the label "规则".
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.activity.WebviewActivity

/** 打开规则页面。 */
class FreeOrderRuleListener(private val activity: FreeOrderActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        WebviewActivity.launchWebview(activity, "http://v7api.example/wap/freeOrderActivityRule", "规则")
    }
}
