/*
 * When the keyboard's send action fires, sends the text in the feedback dialog's reply field as a
 * reply to that dialog's feedback item. The request runs on an IO thread. Its result reaches
 * QuickReCallReplyCallback on the main thread.
 */
package app.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import com.rendalio.misu.entity.RequestReplyFeedbackEntity
import app.net.ApiClient
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedbackReplyEditorListener(val dialog: FeedbackInfoDIalog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The text is trimmed first, so a field of only spaces counts as empty and shows the
            // prompt instead of sending.
            if(dialog.etRecall?.text.toString().trim().isNotEmpty()){
                ApiClient.getInstance().apiService
                    .replyFeedback(RequestReplyFeedbackEntity(dialog.item.id.toString(),dialog.etRecall?.text.toString().trim()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(QuickReCallReplyCallback(this, dialog.context))
            }else{
                ToastUtils.showLong("请输入回复内容")
            }
            // The send action is consumed whether or not a request went out, and any other action
            // returns false so default handling runs.
            return true
        }
        return false
    }

}
