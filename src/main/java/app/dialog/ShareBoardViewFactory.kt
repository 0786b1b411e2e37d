/*
 * Used as a no-argument function that inflates the share board layout against the activity on top
 * when called.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils

object ShareBoardViewFactory : () -> View {
    override fun invoke(): View {
        return View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_share_borad, null)
    }
}
