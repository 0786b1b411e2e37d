package app.ui.callback

import android.view.View

import com.rendalio.misu.entity.RequestCreateFeedback
import com.rendalio.misu.fragment.LeavingQuestionFragment

import app.net.ApiClient

import f.b.a.b.pb

import g.a.a.b.b_2

class FeedbackSubmitListener(private val fragment: LeavingQuestionFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        // The trimmed description must be at least 5 characters; shorter input returns here and no
        // request is sent.
        fragment.etDescribe?.text?.toString()?.trim()!!.let {
            if (it.length < 5) {
                pb.b("请输入问题描述(5个字以上)")
                return
            }
        }
        // The request carries the same trimmed text that passed the length check.
        ApiClient.getInstance().apiService.createFeedback(
                RequestCreateFeedback(
                        fragment.num, fragment.picList, fragment.etDescribe?.text.toString().trim()
                ))
                .c(g.a.m.b_2.b())
                .a(b_2.a())
                .a(SubmitQuestionCallback(this, fragment.requireContext(), fragment))
    }

}
