/*
 * When the keyboard's send action fires, sends the text typed in a QuickReCallDialog as a reply to
 * that dialog's feedback item. The response goes to FeedbackReplyCallback.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.rendalio.misu.dialog.QuickReCallDialog
import com.rendalio.misu.entity.RequestReplyFeedbackEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.net.ApiClient

/**
 *  点击发送意见反馈监听
 *
 */
class FeedbackReplyEditorActionListener(internal val dialog: QuickReCallDialog) :
    TextView.OnEditorActionListener {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the send action is handled; returning false for other actions leaves them to the
        // editor's default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The input is trimmed, so whitespace-only text counts as empty and gets the toast
            // instead of a request.
            if (dialog.recallInput?.text.toString().trim().isNotEmpty()) {
                // The request runs on the IO scheduler and the callback on the main thread,
                // because the callback touches views.
                ApiClient.getInstance().apiService
                    .replyFeedback(
                        RequestReplyFeedbackEntity(
                            dialog.item.id.toString(),
                            dialog.recallInput?.text.toString().trim()
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedbackReplyCallback(this, dialog.hostActivity))
            } else {
                ToastUtils.showShort("请输入回复内容")
            }
            // Returning true consumes the send action even when nothing was sent.
            return true
        }
        return false
    }
}
