/*
 * Close button handler for the wallet page: each click finishes the owning ProfittoActivity,
 * whatever view was clicked.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ProfittoActivity

/**
 * describe: 我的-提现钱包页面  点击关闭按钮监听
 */
class ProfittoCloseListener(private val activity: ProfittoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
