package app.ui.listener

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.activity.ProfittoInfoActivity
import com.rendalio.misu.entity.PlatformIncomeEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

/**
 * describe: 二级提现明细页面  服务返回结果回调
 */
class ProfittoInfoCallback(
    private val activity: ProfittoInfoActivity,
    context: Context
) : BaseObserver<PlatformIncomeEntity>(context) {
    override fun shouldShowLoading() = true
    override fun shouldShowErrorView() = true
    override fun shouldCheckEmpty() = true
    /**
     * A null entity is ignored entirely, leaving the refresh layout and the list untouched.
     */
    override fun onSuccess(entity: PlatformIncomeEntity?) {
        entity?.let {
            // finishRefresh() and finishLoadMore() run on both the success and business-error paths.
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            // Both calls are safe calls on mProfittoInfoAdapter. If it is null, neither the data nor
            // the notify call runs.
            activity.mProfittoInfoAdapter?.setList(entity.data)
            activity.mProfittoInfoAdapter?.notifyDataSetChanged()
        }
    }

    override fun handleBusinessError(result: PlatformIncomeEntity?) {
        super.handleBusinessError(result)
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        // A null result passes a null message here.
        ToastUtils.showLong(result?.message)
    }
}
