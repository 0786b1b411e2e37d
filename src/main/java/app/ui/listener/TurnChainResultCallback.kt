package app.ui.listener

import android.content.Context
import android.text.TextUtils
import com.rendalio.misu.R
import com.rendalio.misu.activity.TurnChainActivity
import com.rendalio.misu.entity.TPWDEntify
import com.lxj.xpopup.XPopup
import app.net.BaseObserver

/**
 * tpwdContent is passed unchanged to every result this callback shows.
 */
class TurnChainResultCallback(val activity: TurnChainActivity, val tpwdContent: String, context: Context?) :
    BaseObserver<TPWDEntify>(context) {

    override fun shouldCheckEmpty(): Boolean = false

    override fun shouldShowLoading(): Boolean = false

    override fun shouldShowErrorView(): Boolean = true

    override fun handleBusinessError(t: TPWDEntify?) {
        // Only this exact message opens the authorization confirm dialog. Any other error is shown
        // by mTurnChainResultDialog, the same way as a success.
        if (TextUtils.equals("未淘宝授权备案", t!!.message)) {
            XPopup.Builder(activity)
                .asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权", AuthorizeConfirmListener(this), null, false, R.layout.dialog_confirm)
                .show()
        } else {
            activity.mTurnChainResultDialog?.showResult(t, tpwdContent)
        }
    }

    override fun onSuccess(tpwdEntity: TPWDEntify?) {
        // A null success body shows nothing, and nothing is shown if mTurnChainResultDialog is null.
        if (tpwdEntity != null) {
            activity.mTurnChainResultDialog?.showResult(tpwdEntity, tpwdContent)
        }
    }
}
