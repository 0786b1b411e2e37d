package app.ui.callback

import com.rendalio.misu.fragment.FriendsStatisticsFragment

import f.x.a.b.d.a.f_2
import f.x.a.b.d.d.h_2

class FriendsRefreshListener(private val fragment: FriendsStatisticsFragment): h_2 {
    override fun a(refreshLayout: f_2) {
        fragment.requestData()
    }

    /**
     * Unlike a, this resets startPage to 1 before refreshing.
     */
    override fun b(refreshLayout: f_2) {
        fragment.startPage = 1
        fragment.refreshData()
    }

}
