package app.ui.callback

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.rendalio.misu.fragment.LifeFragment
import com.rendalio.misu.fragment.LifeGoodsFragment

class ScrollToTopListener(val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params =
            fragment.appBarLayout!!.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        // Setting the offset to 0 expands the app bar again. Nothing happens if another behavior
        // is set or the offset is already 0.
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.topAndBottomOffset
            if (topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
        // The current tab's goods list is always scrolled back to the top, even when the app bar
        // did not move.
        (fragment.pagerAdapter!!.getItem(fragment.tabLayout!!.getCurrentTab()) as LifeGoodsFragment).scrollToTop()
    }
}
