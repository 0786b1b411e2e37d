/*
 * Opens the legal notice in the web view. The connectivity check runs again on every click, so the
 * same button can show the remote page or the bundled one depending on the network at that moment.
 */
package app.ui.listener

import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.AboutUsActivity
import com.rendalio.misu.activity.WebviewActivity

/**
 * about页 法律声明条目。
 * 对于有网的情况，将跳转web，
 * 对于无网的情况，将跳转本地html
 */
class AboutLegalClickListener(private val activity: AboutUsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (NetworkUtils.isConnected()) {
            // The online address appends MisuApplication.userId as its uid query value, and that
            // value is read at click time. This branch uses startActivity, while the offline
            // branch uses launchWebview.
            WebviewActivity.startActivity(
                activity,
                "http://api.mall.example/wap/legalNoticeApp?uid=" + MisuApplication.userId,
                "法律声明"
            )
        }else{
            // The page is loaded from the app's bundled assets, so it opens without any network.
            WebviewActivity.launchWebview(activity, "file:///android_asset/private_knows.html", "法律声明")
        }
    }
}
