/*
 * Screen for entering and saving the user's WeChat account. initView() prefills the field from
 * MisuApplication.user.wx_account, then attaches a WeChatNameWatcher and a WeChatSaveListener,
 * both of which receive this activity.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import kotlinx.android.synthetic.main.activity_we_chat_team.*
import app.ui.listener.WeChatNameWatcher
import app.ui.listener.WeChatSaveListener

/**
 * 提交微信号
 */
class WeChatTeamActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            var intent = Intent(context, WeChatTeamActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_we_chat_team
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        setHeaderTitle("微信号")
        setHeaderTitleColor(R.color.black)
        setLeftIconColor(R.color.black)

        setHeaderBackgroundResource(R.color.white)

        var user = MisuApplication.user
        // The field is only prefilled when the stored account is non-null and non-empty, and stays
        // blank otherwise.
        if (user.wx_account != null && user.wx_account.isNotEmpty()) {
            etWechatName?.setText(user.wx_account)
        }
        // The watcher is added after the prefill, so setting the stored account does not trigger
        // it.
        etWechatName?.addTextChangedListener(WeChatNameWatcher(this))
        tvSumbit.setOnClickListener(WeChatSaveListener(this))
    }
}
