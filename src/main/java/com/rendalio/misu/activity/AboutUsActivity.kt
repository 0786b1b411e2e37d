/*
 * Shows the About screen: a web view loads the about page with the current user id added as a
 * query parameter. Three rows pass their clicks to listener objects that receive this activity,
 * and the version row shows the installed app's version name. The companion starter opens the
 * screen from any Context.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import app.ui.listener.AboutLegalClickListener
import app.ui.listener.AboutPrivacyClickListener
import app.ui.listener.AboutUsShareListener
import com.blankj.utilcode.util.AppUtils
import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * 关于我们页面
 */
class AboutUsActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        setHeaderTitle("关于我们")
        wvAboutUs.settings
        wvAboutUs.loadUrl("http://api.example/wap/about?uid=" + MisuApplication.userId)
        itemPrivate.setOnClickListener(AboutLegalClickListener(this))
        itemSoftUserAgreement.setOnClickListener(AboutPrivacyClickListener(this))
        itemGoodReward.setOnClickListener(AboutUsShareListener(this))
        // The version text is read from the installed package through AppUtils, so it follows the
        // build and is not a fixed string.
        itemVersionInfo.setRightText(AppUtils.getAppVersionName())
        itemVersionInfo.setRightIcon(0)
    }
}
