/*
 * Share handler on the share page: it logs the save-figure event, shows the loading view, gathers
 * the pic of each chosen picture in adapter order and passes that list to callShareToWX.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.entity.ShareGoodsBean
import app.util.AnalyticsTracker

/**
 * describe: 商品分享列表  分享微信监听
 */
class ShareGoodsShareListener(private val activity: ShareGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackSharingSaveFigure()
        activity.showLoading()

        // Unchosen pictures are skipped; if none is chosen, callShareToWX still runs with an empty
        // list.
        val urls = mutableListOf<String>()
        for (index in 0 until ShareGoodsActivity.getPicAdapter(activity)!!.data.size) {
            if ((ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).choice)
                urls.add((ShareGoodsActivity.getPicAdapter(activity)!!.data[index] as ShareGoodsBean).pic)
        }
        ShareGoodsActivity.callShareToWX(activity, urls)
    }
}
