package app.ui.listener

import android.content.Context
import com.rendalio.misu.R
import com.rendalio.misu.activity.ProfittoInfoActivity
import com.rendalio.misu.entity.PlatformIncomeEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.net.BaseObserver
import f.b.a.b.pb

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
            // d() and g() are called on both the success path and the business-error path.
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).d()
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).g()
            // initLoadingDialog() is called twice. If it returns null, neither the data nor the
            // notify call runs.
            activity.initLoadingDialog()?.c(entity.data)
            activity.initLoadingDialog()?.notifyDataSetChanged()
        }
    }

    override fun handleBusinessError(result: PlatformIncomeEntity?) {
        super.handleBusinessError(result)
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).d()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).g()
        // A null result passes a null message here.
        pb.b(result?.message)
    }
}
