/*
 * Share handler for the timeline: after logging the event it calls callCopywriting, then collects
 * the pic of each chosen picture in adapter order and hands the list to callShareToTimeLine.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.entity.ShareGoodsBean
import app.util.AnalyticsTracker

/**
 * describe: 商品分享页面  分享朋友圈
 */
class ShareGoodsSharePicsListener(private val activity: ShareGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackSharingCircleOfFriends()
        // This is the same call ShareGoodsRefreshListener makes, and it runs before the URLs are
        // gathered. Unlike ShareGoodsShareListener, no loading view is shown here.
        ShareGoodsActivity.callCopywriting(activity)
        // Unchosen pictures are skipped; if none is chosen, the list passed on is empty.
        val urls = mutableListOf<String>()
        for (index in 0 until ShareGoodsActivity.getPicAdapter(activity)!!.data.size) {
            if ((ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).choice)
                urls.add((ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).pic)
        }
        ShareGoodsActivity.callShareToTimeLine(activity, urls)
    }
}
