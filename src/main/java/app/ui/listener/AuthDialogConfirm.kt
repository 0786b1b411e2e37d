/*
 * Confirm handler for the authorization prompt: pressing confirm starts the authorization web flow
 * from the holder callback's activity.
 */
package app.ui.listener

import com.rendalio.misu.activity.WebviewActivity
import com.lxj.xpopup.interfaces.OnConfirmListener

class AuthDialogConfirm: OnConfirmListener{
    val holder: TakeFoodUrlCallback
    constructor(holder: TakeFoodUrlCallback){
        this.holder = holder
    }
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(holder.activity)
    }
}
