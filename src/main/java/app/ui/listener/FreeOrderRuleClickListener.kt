/*
 * Opens the free-order rules page in WebviewActivity, passing a fixed address and a page title.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.FreeOrderListActivity
import com.rendalio.misu.activity.WebviewActivity

class FreeOrderRuleClickListener(private val activity: FreeOrderListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        //免单规则
        WebviewActivity.launchWebview(
            activity,
            "http://api.example/wap/freeOrderGoodsRule",
            "免单捡漏规则"
        )
    }
}
