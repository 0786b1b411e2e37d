/*
 * On tap, copies the customer-service contact from app settings to the clipboard and shows a
 * confirming long toast.
 */
package app.ui.callback

import android.view.View

import com.rendalio.misu.MisuApplication

import com.blankj.utilcode.util.ToastUtils

import app.util.ClipboardUtils

object CopyWechatClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        ClipboardUtils.copy(MisuApplication.settings.customerService.wechat)
        ToastUtils.showLong("微信客服号码已经复制到剪贴板")
    }
}
