/*
 * Reacts to the result of a reply sent from the editor dialog that FeedbackReplyEditorListener
 * holds.
 */
package app.dialog

import android.content.Context
import com.rendalio.misu.activity.FeedbackHistoryActivity
import com.rendalio.misu.entity.BaseResponse
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

class QuickReCallReplyCallback(private val editorListener: FeedbackReplyEditorListener, context: Context) : BaseObserver<BaseResponse<Any>>(context) {

    override fun onSuccess(entity: BaseResponse<Any>?) {
        // The server message goes to ToastUtils.showLong on every response, whatever the code.
        ToastUtils.showLong(entity?.message)
        if(entity?.code =="0"){
            (editorListener.dialog.context as FeedbackHistoryActivity).refresh()
            editorListener.dialog.close()
        }
    }

    /**
     * The empty body replaces the base handling of business errors.
     */
    override fun handleBusinessError(entity: BaseResponse<Any>?) {

    }
}
