/*
 * Lets the user bind a single invite code. initView logs the visit, tints the header and a
 * highlighted word in the tip, and hooks the bind button to InviteCodeSubmitClick. bindInviteCode
 * sends the code to the server and hands the reply to InviteCodeCallback on the main thread.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.RequestOnBindInvite
import kotlinx.android.synthetic.main.activity_invite_code.*
import app.ui.listener.InviteCodeCallback
import app.ui.listener.InviteCodeSubmitClick
import app.net.ApiClient
import app.util.AnalyticsTracker

class InviteCodeActivity : BaseActivity() {
    override fun reSetStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.color_invide_code).fitsSystemWindows(true).init()

    }
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, InviteCodeActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_invite_code
    }

    override fun initView() {

        AnalyticsTracker.trackMineInviteCode(MisuApplication.userId.toString())

        setHeaderBarBackgroundResource(R.color.color_invide_code)

        val spannable =
            SpannableString("请在下方输入栏中填写您要绑定的邀请码（每位用户只能绑定一个邀请码，请确认之后再进行绑定）")
        // Offsets 27 to 29 cover the two characters "一个" (end exclusive). Editing the tip text
        // shifts them. INCLUSIVE_INCLUSIVE would also colour text inserted at either edge.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_invide_code
                )
            ), 27, 29, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        this.tvInvidteCodeTip.text = spannable


        tvBtnBindInviteCode.setOnClickListener(InviteCodeSubmitClick(activity = this))
    }

    override fun getActivity_background(): Int {
        return ContextCompat.getColor(this, R.color.color_invide_code)
    }

    fun bindInviteCode(inviteCode: String) {

        // The raw code is wrapped in RequestOnBindInvite and not checked here. Callers should
        // check for blank input first.
        ApiClient.getInstance()
            .apiService.bindInvite(RequestOnBindInvite(inviteCode))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(InviteCodeCallback(this@InviteCodeActivity,this))
    }

    /**
     * Member extension, usable only inside this activity. Whitespace-only text counts as empty, so
     * "  " gives true.
     */
    fun EditText.isEmpty(): Boolean {
        return text.toString().isBlank()
    }
}
