package app.ui.callback

import com.rendalio.misu.fragment.OrderPlatformRewardFragment
import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.h_2

class RewardRefreshListener(val fragment: OrderPlatformRewardFragment): h_2 {
    /**
     * a() calls requestData and b() calls refreshData; neither touches the page count.
     */
    override fun a(refreshLayout: f_2) {
        fragment.requestData()
    }

    override fun b(refreshLayout: f_2) {
        fragment.refreshData()
    }
}
