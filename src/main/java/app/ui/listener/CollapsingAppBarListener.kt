/*
 * Restyles the indicator frame flIndicator in SecondActivityAcitivity whenever the app bar changes
 * state, and mutates one FrameLayout.LayoutParams instance that is shared with styleIndicator.
 * When the bar is collapsed, the frame becomes full width with no side margins and a white
 * background. Every other state passes the same params to styleIndicator.
 */
package app.ui.listener

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.SecondActivityAcitivity
import app.util.AppBarStateListener

class CollapsingAppBarListener(private val activity: SecondActivityAcitivity, private val params: FrameLayout.LayoutParams ) : AppBarStateListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) {
        when (state) {
            AppBarState.EXPANDED -> activity.styleIndicator(params)
            AppBarState.COLLAPSED -> {
                params.leftMargin = 0
                params.rightMargin = 0
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                activity.findViewById<FrameLayout>(R.id.flIndicator)
                        .setBackgroundResource(R.color.white)
                val layoutParams = activity.findViewById<FrameLayout>(R.id.flIndicator)
                // Assigning the params again is what makes the frame apply the margins and width
                // that were changed in place above.
                layoutParams.layoutParams = params
            }
            else -> activity.styleIndicator(params)
        }
    }
}
