/*
 * Checks the feedback description typed in the question fragment, then posts it with the
 * fragment's type and media through the API service. The request runs on an IO thread, and its
 * result reaches SubmitQuestionCallback on the main thread.
 */
package app.ui.callback

import android.view.View

import com.rendalio.misu.entity.RequestCreateFeedback
import com.rendalio.misu.fragment.LeavingQuestionFragment

import app.net.ApiClient

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class FeedbackSubmitListener(val fragment: LeavingQuestionFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.etDescribe?.text?.toString()?.trim()!!.let {
            // The return inside this inline let exits onClick, so no request is sent when the
            // trimmed text has fewer than 5 characters.
            if (it.length < 5) {
                ToastUtils.showLong("请输入问题描述(5个字以上)")
                return
            }
        }
        ApiClient.getInstance().apiService.createFeedback(
                RequestCreateFeedback(
                        fragment.type, fragment.mlocalMedia, fragment.etDescribe?.text.toString().trim()
                ))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitQuestionCallback(this, fragment.requireContext(), fragment))
    }

}
