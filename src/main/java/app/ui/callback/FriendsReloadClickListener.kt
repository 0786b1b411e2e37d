package app.ui.callback

import android.view.View

import com.rendalio.misu.fragment.FriendsStatisticsFragment

class FriendsReloadClickListener(private val fragment: FriendsStatisticsFragment): View.OnClickListener {
    /**
     * Paging restarts at page 1 before refreshData, the same as the refresh listener's onRefresh.
     */
    override fun onClick(v: View?) {
        fragment.startPage = 1
        fragment.refreshData()
    }

}
