/*
 * Any click opens the remote personal information protection page in the web view. Unlike the
 * legal notice listener, it makes no connectivity check.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.AboutUsActivity
import com.rendalio.misu.activity.WebviewActivity

/**
 * about页对于隐私协议条目的监听器
 */
class AboutPrivacyClickListener(private val activity: AboutUsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebviewActivity.launchWebview(activity, "http://api.mall.example/wap/appProtocol", "个人信息保护声明")
    }
}
