package app.ui.listener

import android.content.Context
import android.text.TextUtils
import com.rendalio.misu.R
import com.rendalio.misu.activity.TurnChainActivity
import com.rendalio.misu.entity.TPWDEntify
import f.q.b.d_2
import app.net.BaseObserver

/**
 * tpwdContent is passed unchanged to every result this callback shows.
 */
class TurnChainResultCallback(val activity: TurnChainActivity, val tpwdContent: String?, context: Context?) :
    BaseObserver<TPWDEntify>(context) {

    override fun shouldCheckEmpty(): Boolean = false

    override fun shouldShowLoading(): Boolean = false

    override fun shouldShowErrorView(): Boolean = true

    override fun handleBusinessError(t: TPWDEntify?) {
        // Only this exact message opens the authorization confirm dialog. Any other error is shown
        // by resultDialog, the same way as a success.
        if (TextUtils.equals("未淘宝授权备案", t!!.message)) {
            d_2.a_2(activity)
                .a("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权", AuthorizeConfirmListener(this), null, false, R.layout.dialog_confirm)
                .w()
        } else {
            activity.resultDialog?.showResult(t, tpwdContent)
        }
    }

    override fun onSuccess(tpwdEntity: TPWDEntify?) {
        // A null success body shows nothing, and nothing is shown if resultDialog is null.
        if (tpwdEntity != null) {
            activity.resultDialog?.showResult(tpwdEntity, tpwdContent)
        }
    }
}
