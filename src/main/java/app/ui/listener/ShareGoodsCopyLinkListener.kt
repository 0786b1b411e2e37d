/*
 * One-tap copy handler for the share page: it logs the copy-link event, puts the goods entity's
 * url on the clipboard and shows a 复制成功 toast.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import app.util.AnalyticsTracker
import app.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * describe: 商品分享列表  一键复制监听
 */
class ShareGoodsCopyLinkListener(private val activity: ShareGoodsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackSharingCopyLink()
        // getGoodsEntity must not return null here, because the !! throws before anything is
        // copied or any toast is shown.
        ClipboardUtils.copy(ShareGoodsActivity.getGoodsEntity(activity)!!.url)
        ToastUtils.showLong("复制成功")
    }
}
