package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.AboutUsActivity
import com.blankj.utilcode.util.AppUtils
import app.util.MarketLauncher

/**
 * describe: 关于我们页面  点击监听
 */
class AboutUsShareListener(private val activity: AboutUsActivity) : View.OnClickListener {
    /**
     * Each click opens the market detail page, using the value from AppUtils.getAppPackageName().
     */
    override fun onClick(v: View?) {
        MarketLauncher.openMarketDetail(activity, AppUtils.getAppPackageName())
    }
}
