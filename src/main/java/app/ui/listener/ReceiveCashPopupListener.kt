/*
 * Click handler that shows the dialog ReceiveCashActivity returns for the presenter's activity; if
 * that dialog is null, the click does nothing.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ReceiveCashActivity

/**
 * describe: 提现页面  弹框点击监听
 */
class ReceiveCashPopupListener(private val owner: ReceiveCashPresenter) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReceiveCashActivity.getReceiveCashDialog(owner.activity)?.show()
    }
}
