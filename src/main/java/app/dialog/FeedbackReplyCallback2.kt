package app.dialog

import android.content.Context
import com.rendalio.misu.activity.FeedbackHistoryActivity
import com.rendalio.misu.entity.BaseResponse
import app.net.BaseObserver
import f.b.a.b.pb

class FeedbackReplyCallback2(private val editorListener: FeedbackReplyEditorListener, context: Context) : BaseObserver<BaseResponse<Any>>(context) {

    override fun onSuccess(entity: BaseResponse<Any>?) {
        // The server message goes to pb.b on every response, whatever the code.
        pb.b(entity?.message)
        if(entity?.code =="0"){
            (editorListener.dialog.context as FeedbackHistoryActivity).onReplySuccess()
            editorListener.dialog.close()
        }
    }

    override fun handleBusinessError(entity: BaseResponse<Any>?) {

    }
}
