/*
 * Handles the business-region lookup for the search fragment's current city. With a non-empty
 * region list it records the city as the loaded business city, then builds, shows and caches a
 * regions popup anchored below tipsLayout; an empty or null list does nothing. A business error
 * only shows a toast, and the request shows no loading indicator, error view or empty check.
 */
package app.ui.callback

import android.content.Context
import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity
import com.rendalio.misu.fragment.BaseFragment
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup

class LifeMapsCallback(
    val listener: SearchLifeClickListener,
    context: Context,
    fragment: BaseFragment
) : BaseObserver<LifeMapsEntity>(context, fragment) {
    override fun onSuccess(response: LifeMapsEntity) {
        if (response.regions != null && response.regions.size > 0) {
            // Setting business to city lets the click listener reuse the cached dialog until the
            // city changes.
            listener.fragment.business = listener.fragment.city
            listener.fragment.businessDialog = XPopup.Builder(listener.fragment.requireContext())
                .atView(listener.fragment.tipsLayout)
                .popupPosition(PopupPosition.Bottom)//手动指定位置
                .autoOpenSoftInput(true)
                .setPopupCallback(RegionPopupListener(this))
                .asCustom(
                    LifeMapsDialog(
                        listener.fragment.requireContext(),
                        response.regions,
                        MapPositionListener(this),
                        RegionPickListener(this)
                    )
                )
                .show() as LifeMapsDialog
        }
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun handleBusinessError(entity: LifeMapsEntity?) {
        ToastUtils.showLong("未找到该城市商圈，请重新选择城市")
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }

}
