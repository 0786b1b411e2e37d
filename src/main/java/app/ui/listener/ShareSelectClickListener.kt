package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.entity.ShareGoodsBean
import app.util.AnalyticsTracker

/**
 * Records the sharing analytics event, triggers the copywriting step, then collects the selected
 * pictures and passes them to the download step.
 */
class ShareSelectClickListener(val activity: ShareGoodsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsTracker.trackSharingWechatFriends()
        ShareGoodsActivity.callCopywriting(activity)

        val picList: MutableList<String> =
            ArrayList()
        // Pictures are kept in adapter order and only where choice is true. For items marked true,
        // false, true, two addresses are passed. With nothing selected, an empty list is still
        // passed to callDownpic.
        for (i in ShareGoodsActivity.getPicAdapter(activity)!!.data.indices) {
            if ((ShareGoodsActivity.getPicAdapter(activity)!!.data[i] as ShareGoodsBean).choice) {
                picList.add((ShareGoodsActivity.getPicAdapter(activity)!!.data[i] as ShareGoodsBean).pic)
            }
        }
        ShareGoodsActivity.callDownpic(activity, picList)
    }
}
