package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.activity.WithdrawActivity

/**
 * describe: 我的-提现钱包页面  提现监听
 */
class ProfittoWithdrawListener(private val activity: ProfittoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // initLoadingDialog() is called again on every click, and its result is handed to
        // WithdrawActivity.
        WithdrawActivity.startActivity(activity, activity.initLoadingDialog())
    }
}
