/*
 * Handles the response to submitting a feedback question. On code "0" it resets the form on the
 * submitter's fragment and shows a FeedbackSuccessDialog; on any other code it toasts the server
 * message.
 */
package app.ui.callback

import android.content.Context

import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.fragment.BaseFragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import app.dialog.FeedbackSuccessDialog
import app.net.BaseObserver

class SubmitQuestionCallback(
    val submitter: FeedbackSubmitListener,
    context: Context,
    fragment: BaseFragment
) : BaseObserver<BaseResponse<Any>>(context, fragment) {

    override fun shouldShowErrorView(): Boolean = false

    override fun onSuccess(entity: BaseResponse<Any>) {
        if (entity.code.equals("0")) {
            // Clears the description, empties mlocalMedia and notifies the picture adapter so the
            // emptied list is drawn.
            submitter.fragment.etDescribe?.setText("")
            submitter.fragment.mlocalMedia.clear()
            submitter.fragment.showPicAdapter.notifyDataSetChanged()
            if (submitter.fragment.dialog != null){
                submitter.fragment.dialog!!.dismiss()
            }
            // Any previous dialog is dismissed first; a new one is then attached to the top
            // activity and shown with the fragment's type.
            submitter.fragment.dialog = FeedbackSuccessDialog(ActivityUtils.getTopActivity())
            if (!submitter.fragment.dialog!!.isShowing){
                submitter.fragment.dialog!!.showWithReturnPosition(submitter.fragment.type)
            }
        } else {
            ToastUtils.showLong(entity.message)
        }
    }
}
