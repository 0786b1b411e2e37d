/*
 * Binds one XBanner page of the invite screen. It loads the page's own banner image from the model
 * and the QR code from the shared InviteEntity, both as small rounded images through ImageLoader2.
 * It then writes the current user's invite code into the page.
 */
package app.ui.listener

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.InviteBanner
import com.rendalio.misu.entity.InviteEntity
import com.stx.xhb.androidx.XBanner
import app.util.ImageLoader2

class InviteBannerLoader(private val holder: InviteCallback, private val entity: InviteEntity) : XBanner.XBannerAdapter {
    @SuppressLint("SetTextI18n")
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // model must be an InviteBanner, or the cast throws ClassCastException.
        ImageLoader2.loadRoundedImageSmall(
            holder.activity,
            (model as InviteBanner).xBannerUrl,
            view?.findViewById(R.id.ivBanner)
        )
        ImageLoader2.loadRoundedImageSmall(
            holder.activity,
            entity.result.invite_qr_url,
            view?.findViewById(R.id.ivQrcode)
        )
        view?.findViewById<TextView>(R.id.tvInviteCodeBanner)?.text =
                "邀请码: " + MisuApplication.user.inviteCode
    }
}
