/*
 * Applies the life page response to LifeFragment. It ends the pull-to-refresh, then shows or hides
 * the banner, activity menu and main menu sections depending on whether each list has items. It
 * overlays an error panel when the local-life switch is "0". Loading is shown only on the first
 * request.
 */
package app.ui.callback

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.net.BaseObserver
import app.util.BtnImageLoaderAlt
import com.rendalio.misu.entity.LifeEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.LifeFragment
import com.blankj.utilcode.util.ToastUtils

class LifeDataCallback(val fragment: LifeFragment,context: Context?, baseFragment: BaseFragment?) :
    BaseObserver<LifeEntity>(context, baseFragment) {
    override fun onSuccess(data: LifeEntity) {
        // finishRefresh() is called on both the success and the business-error path.
        fragment.refreshLayout!!.finishRefresh()
        if (data.banners == null || data.banners.size <= 0) {
            fragment.shadowLayout!!.visibility = View.GONE
        } else {
            fragment.shadowLayout!!.visibility = View.VISIBLE
            fragment.banner!!.setImageLoader(BtnImageLoaderAlt()).setImages(data.banners)
                .start()
            // The listener keeps this response's entity, so clicks index the banners just handed
            // to setImages.
            fragment.banner!!.setOnBannerListener(BannerClickListener(this, data))
        }
        if (data.activity_menu == null || data.activity_menu.size <= 0) {
            fragment.rvTakeFood!!.visibility = View.GONE
        } else {
            fragment.rvTakeFood!!.visibility = View.VISIBLE
            // The item click listeners read adapter.data by position, so these lists are what
            // ActivityMenuClickListener and MainMenuClickListener resolve.
            fragment.mLifeTakeoutAdapter!!.setList(data.activity_menu)
            fragment.mLifeTakeoutAdapter!!.notifyDataSetChanged()
        }
        if (data.main_menu == null || data.main_menu.size <= 0) {
            fragment.rvBtn!!.visibility = View.GONE
        } else {
            fragment.rvBtn!!.visibility = View.VISIBLE
            fragment.mLifeMainMenuAdapter!!.setList(data.main_menu)
            fragment.mLifeMainMenuAdapter!!.notifyDataSetChanged()
        }
        if (TextUtils.equals(data.local_life_switch.local_life_switch, "0")) {
            fragment.errorLayout!!.visibility = View.VISIBLE
            fragment.tvError!!.text = data.local_life_switch.message
            // The no-op listener makes the panel take taps, so they don't reach the views under
            // it.
            fragment.errorLayout!!.setOnClickListener(EmptyClickListener.instance)
        } else {
            fragment.errorLayout!!.visibility = View.GONE
        }
    }
    override fun handleBusinessError(response: LifeEntity?) {
        fragment.refreshLayout!!.finishRefresh()
        // response must be non-null here, or !! throws.
        ToastUtils.showLong(response!!.message)
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldShowLoading(): Boolean {
        // Returns firstIn and clears it, so the first request shows loading and every later
        // refresh returns false.
        val showLoading: Boolean = fragment.firstIn
        fragment.firstIn = false
        return showLoading
    }
}
