/*
 * Click handler on the wallet page that opens the fixed rule URL in WebviewActivity, with an empty
 * string as the third argument.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.activity.WebviewActivity

/**
 * describe: 提现钱包页面  规则监听
 */
class ProfittoRuleListener(private val activity: ProfittoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(activity, "http://api.example/wap/recurrenceRule/", "")
    }
}
