package app.ui.listener

import com.rendalio.misu.activity.WebviewActivity
import f.q.b.e.c_2

class AuthDialogConfirm: c_2{
    val holder: TakeFoodUrlCallback
    constructor(holder: TakeFoodUrlCallback){
        this.holder = holder
    }
    /**
     * Confirm button of the authorization dialog built in TakeFoodUrlCallback.onFailure.
     */
    override fun onConfirm() {
        WebviewActivity.startTaobaoAuthorization(holder.activity)
    }
}
