package app.ui.callback

import android.view.View

import com.rendalio.misu.MisuApplication

import f.b.a.b.pb

import app.util.ClipboardUtils

object CopyWechatClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        // Copies the customer-service WeChat id from the global settings.
        ClipboardUtils.copy(MisuApplication.sSettings.customerService.wechat)
        pb.b("微信客服号码已经复制到剪贴板")
    }
}
