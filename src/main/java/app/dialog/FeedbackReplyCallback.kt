/*
 * Handles the server's answer to a feedback reply sent from QuickReCallDialog.
 */
package app.dialog

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.rendalio.misu.activity.FeedbackHistoryActivity
import com.rendalio.misu.entity.BaseResponse
import app.net.BaseObserver

/**
 *  回复回调
 */
class FeedbackReplyCallback(
    private val outer: FeedbackReplyEditorActionListener,
    context: Context
) : BaseObserver<BaseResponse<Any>>(context) {
    /**
     * The server message is toasted for every answer. Only code "0" refreshes the host and closes
     * the dialog, and the host must be a FeedbackHistoryActivity or the cast throws.
     */
    override fun onSuccess(result: BaseResponse<Any>?) {
        ToastUtils.showShort(result?.message)
        if (result?.code == "0") {
            (outer.dialog.hostActivity as FeedbackHistoryActivity).refresh()
            outer.dialog.dismiss()
        }
    }
}
