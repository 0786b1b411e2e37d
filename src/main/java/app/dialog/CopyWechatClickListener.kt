package app.dialog

import android.view.View
import app.util.ClipboardUtils
import com.rendalio.misu.MisuApplication
import com.blankj.utilcode.util.ToastUtils

/**
 * A single shared listener that copies the customer-service WeChat id from app settings to the
 * clipboard and shows a toast.
 */
object CopyWechatClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ClipboardUtils.copyText(MisuApplication.settings.customerService.wechat)
        ToastUtils.showLong("微信客服号码已经复制到剪贴板")
    }
}
