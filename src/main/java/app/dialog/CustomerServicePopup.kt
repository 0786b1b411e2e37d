/*
 * Builds a full-screen popup that shows customer-service contact details taken from
 * MisuApplication.settings.customerService: a description, a WeChat ID and, when a URL is present,
 * a QR code image. All of the work happens in the init block, which inflates the layout, looks up
 * its views, copies the settings text in once and attaches the click handlers. Settings are read
 * only at construction, so a popup built before they change keeps the old values. The copy button,
 * the close control and the llOutside container each get their own listener, and the close
 * listener receives this popup.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.gson.Gson
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import app.util.ImageLoader2

/**
 * 客服popupwindow
 *
 */
class CustomerServicePopup(context: Activity) : PopupWindow() {
    /**
     * 复制微信
     */
    private var tvWechatCopy: TextView? = null

    /**
     * 关闭
     */
    private var tvClose: TextView? = null

    /**
     * 微信号
     */
    private var tvWechat: TextView? = null

    /**
     * 微信二维码
     */
    private var ivWechat: ImageView? = null

    /**
     * 客服说明
     */
    private var tvDesc: TextView? = null

    /**
     * Container from the layout whose clicks go to QrSaveClickListener.
     */
    private var llOutside: LinearLayout? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout params are not applied; the popup size is
        // set explicitly at the end of init.
        contentView = inflater.inflate(R.layout.dialog_customer, null)
        tvWechatCopy = contentView?.findViewById(R.id.tvWechatCopy)
        // The close control is the view with id tvCopyLink, which later gets the dismiss listener.
        tvClose = contentView?.findViewById(R.id.tvCopyLink)
        tvWechat = contentView?.findViewById(R.id.tvWechat)
        ivWechat = contentView?.findViewById(R.id.ivWechat)
        tvDesc = contentView?.findViewById(R.id.tvInfo)
        Log.e("bean", Gson().toJson(MisuApplication.settings.customerService))
        tvDesc?.text = MisuApplication.settings.customerService.desc
        tvWechat?.text = MisuApplication.settings.customerService.wechat
        // The QR image is loaded only for a non-empty qr_url; otherwise ivWechat keeps whatever
        // the layout gives it.
        if (MisuApplication.settings.customerService != null && MisuApplication.settings.customerService.qr_url.length > 0) {
            ImageLoader2.loadPlaceholderImage(
                context,
                MisuApplication.settings.customerService.qr_url,
                ivWechat
            )
        }
        llOutside = contentView?.findViewById(R.id.llOutside)
        tvWechatCopy?.setOnClickListener(CopyWechatClickListener)
        tvClose?.setOnClickListener(CustomerServiceDismissListener(this))
        llOutside?.setOnClickListener(QrSaveClickListener)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // 0x000000 has a zero alpha byte, so the background is fully transparent while still being
        // a non-null drawable.
        setBackgroundDrawable(ColorDrawable(0x000000))
    }
}
