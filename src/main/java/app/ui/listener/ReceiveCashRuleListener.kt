/*
 * Click handler on the cash page that opens the cash activity rule URL in WebviewActivity, with 规则
 * as the third argument, whatever view was clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ReceiveCashActivity
import com.rendalio.misu.activity.WebviewActivity

/**
 * describe: 提现页面 点击规则监听
 */
class ReceiveCashRuleListener(private val activity: ReceiveCashActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(
            activity,
            "http://api.example/wap/cashActivityRule/",
            "规则"
        )
    }
}
