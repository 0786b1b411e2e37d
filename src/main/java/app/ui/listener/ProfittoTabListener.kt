/*
 * Tab listener for the wallet page that keeps the NoScrollViewPager vpWalletOrder in step with the
 * tab bar: selecting tab n sets the pager's current item to n.
 */
package app.ui.listener

import com.rendalio.misu.R
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.widget.NoScrollViewPager
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * describe: tab监听
 */
class ProfittoTabListener(private val activity: ProfittoActivity) : OnTabSelectListener {
    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        activity.findViewById<NoScrollViewPager>(R.id.vpWalletOrder).currentItem = position
    }
}
