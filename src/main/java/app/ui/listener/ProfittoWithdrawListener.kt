package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.activity.WithdrawActivity

/**
 * describe: 我的-提现钱包页面  提现监听
 */
class ProfittoWithdrawListener(private val activity: ProfittoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // REQUEST_WITH_DRAW_CODE is handed to WithdrawActivity, so onActivityResult can tell
        // the withdrawal apart.
        WithdrawActivity.startActivity(activity, activity.REQUEST_WITH_DRAW_CODE)
    }
}
