/*
 * Copywriting button handler on the share page: it logs the duplicate-copy event and then calls
 * ShareGoodsActivity.callCopywriting for the owning activity.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import app.util.AnalyticsTracker

/**
 * describe: 商品分享页面  文案点击监听
 */
class ShareGoodsRefreshListener(private val activity: ShareGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackSharingDuplicateCopy()
        ShareGoodsActivity.callCopywriting(activity)
    }
}
