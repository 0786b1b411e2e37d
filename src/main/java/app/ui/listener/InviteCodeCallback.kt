/*
 * Handles the invite-code binding response. On success it toasts a fixed activation message and
 * finishes the screen, and the base error view stays off.
 */
package app.ui.listener

import android.content.Context
import com.rendalio.misu.activity.InviteCodeActivity
import com.rendalio.misu.entity.BaseResponse
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

class InviteCodeCallback(val activity: InviteCodeActivity, context: Context): BaseObserver<BaseResponse<*>>(context) {
    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun onSuccess(entity: BaseResponse<*>?) {
        ToastUtils.showLong("恭喜您，已激活成功")
        activity.finish()
    }
}
