package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.AboutUsActivity
import f.b.a.b.f_2
import app.util.MarketLauncher

/**
 * describe: 关于我们页面  点击监听
 */
class AboutUsShareListener(private val activity: AboutUsActivity) : View.OnClickListener {
    /**
     * Each click opens the market detail page, using the value from f_2.f().
     */
    override fun onClick(v: View?) {
        MarketLauncher.openMarketDetail(activity, f_2.f())
    }
}
