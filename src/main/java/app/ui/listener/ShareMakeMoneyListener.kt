package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import com.rendalio.misu.activity.WebviewActivity

/**
 * Any click opens a fixed tips page through WebviewActivity.startPlainWebview, using a fixed title
 * label.
 */
class ShareMakeMoneyListener(val activity: ShareGoodsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        WebviewActivity.startPlainWebview(activity, "http://h5.mall.example/make-money/index", "赚钱小技巧")
    }
}
