package app.ui.listener

import com.rendalio.misu.activity.ProfittoInfoActivity
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.h_2

/**
 * describe: 刷新与加载更多监听
 */
class ProfittoInfoRefreshListener(private val activity: ProfittoInfoActivity) : h_2 {
    /**
     * a() calls requestData() and b() calls reload(); neither uses refreshLayout.
     */
    override fun a(refreshLayout: f_2) {
        activity.requestData()
    }

    override fun b(refreshLayout: f_2) {
        ProfittoInfoActivity.reload(activity)
    }
}
