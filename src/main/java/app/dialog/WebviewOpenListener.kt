package app.dialog

import com.rendalio.misu.activity.WebviewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * A shared object with no dialog reference, so it takes its context from ActivityUtils.getTopActivity().
 */
object WebviewOpenListener : OnConfirmListener {
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(ActivityUtils.getTopActivity())
    }
}
