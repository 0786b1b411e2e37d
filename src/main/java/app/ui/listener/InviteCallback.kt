/*
 * Fills the invite screen from an invite response: the QR code, the user's invite code text, a
 * poster banner, and the link, save and share buttons. It runs only when the result list is
 * non-empty; otherwise the screen is left untouched. The first banner image and each later
 * selected page are loaded as bitmaps into targets that receive this callback, and the save and
 * share listeners receive this callback too. The base observer's loading, empty-check and
 * error-view handling are all turned on.
 */
package app.ui.listener

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.net.BaseObserver
import app.util.ImageLoader2
import com.bumptech.glide.Glide
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.InviteActivity
import com.rendalio.misu.entity.InviteEntity
import com.stx.xhb.androidx.XBanner
import com.blankj.utilcode.util.ToastUtils

class InviteCallback(val activity: InviteActivity, context: Context): BaseObserver<InviteEntity>(context) {
    override fun onSuccess(entity: InviteEntity?) {
        if (entity != null && entity.result.list != null && entity.result.list.size>0){
            ImageLoader2.loadRoundedImageSmall(activity, entity.result.invite_qr_url, activity.findViewById(R.id.ivCode))
            activity.findViewById<TextView>(R.id.tvInviteCode)?.apply {
                text = "邀请码: " + MisuApplication.user.inviteCode
            }
            // Before any page change, the first banner item's image goes to PicBitmapTarget.
            Glide.with(activity).asBitmap().load(entity.result.list[0].xBannerUrl).into(PicBitmapTarget(this))
            activity.findViewById<XBanner>(R.id.xbanner).setBannerData(R.layout.banner_invite, entity.result.list)
            activity.findViewById<XBanner>(R.id.xbanner).loadImage(InviteBannerLoader(this, entity))
            activity.findViewById<XBanner>(R.id.xbanner).setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // Each page change clears the activity's isLoading flag and loads that page's
                // image. Index p0 comes from the same list given to setBannerData, so page 2 loads
                // list[2].
                override fun onPageSelected(p0: Int) {
                    activity.isLoading = false
                    Glide.with(activity).asBitmap().load(entity.result.list[p0].xBannerUrl).into(PicInnerTarget(this@InviteCallback))
                }
            })
            activity.findViewById<ImageView>(R.id.ivLink).setOnClickListener(InviteLinkCopyListener(entity))
            activity.findViewById<ImageView>(R.id.ivKeepPic).setOnClickListener(InviteStoragePermissionClickListener(this))
            activity.findViewById<ImageView>(R.id.ivShare).setOnClickListener(PosterStoragePermissionClickListener(this))
        }
    }

    override fun shouldShowLoading(): Boolean {
        return true
    }
    override fun shouldCheckEmpty(): Boolean {
        return true
    }
    override fun shouldShowErrorView(): Boolean {
        return true
    }

    /**
     * Replaces the base business error handling entirely and only toasts the server message.
     */
    override fun handleBusinessError(entity: InviteEntity?) {
        ToastUtils.showLong(entity?.message)
    }

}
