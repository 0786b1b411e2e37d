/*
 * Click handler for the guide dialog's main area: it opens MainActivity through
 * startActivityWithGlobalPopup from the top activity, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.activity.MainActivity

class GuideMainClickListener(private val dialog: GuideDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        MainActivity.startActivityWithGlobalPopup(ActivityUtils.getTopActivity())
        dialog.dismiss()
    }
}
