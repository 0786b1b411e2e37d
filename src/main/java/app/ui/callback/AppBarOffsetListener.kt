/*
 * Shows the back-to-top button only once the app bar has scrolled up past the banner's bottom
 * edge.
 */
package app.ui.callback

import com.google.android.material.appbar.AppBarLayout
import com.rendalio.misu.fragment.LifeFragment

class AppBarOffsetListener(val fragment: LifeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Example: with the banner bottom at 300 px, an offset of -300 shows the button and -299
        // hides it.
        if (verticalOffset <= -fragment.banner!!.bottom) {
            fragment.ivBackToTop!!.alpha = 1f
        } else {
            fragment.ivBackToTop!!.alpha = 0f
        }
    }
}
