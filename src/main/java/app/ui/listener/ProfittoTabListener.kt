package app.ui.listener

import com.rendalio.misu.R
import com.rendalio.misu.activity.ProfittoActivity
import com.rendalio.misu.widget.NoScrollViewPager
import f.h.c.a.b_2

/**
 * describe: tab监听
 */
class ProfittoTabListener(private val activity: ProfittoActivity) : b_2 {
    override fun a(position: Int) {
    }

    /**
     * Switches the wallet pager to the page at the same index as the tab.
     */
    override fun b(position: Int) {
        activity.findViewById<NoScrollViewPager>(R.id.vpWalletOrder).currentItem = position
    }
}
