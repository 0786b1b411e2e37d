/*
 * Receives the region list for the fragment's city and builds a bottom popup anchored at llTips.
 * It routes the dialog's selection and region callbacks back through this observer to the owning
 * RegionClickListener's fragment. After a successful build, searchKeyword is set to city and the
 * popup is stored as businessView, so the next click shows it instead of fetching again. Business
 * errors only show a toast, and BaseObserver's loading, error view and empty checks are off.
 */
package app.ui.callback

import android.content.Context
import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.LifeGoodsFragment
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class RegionListObserver (
    val owner: RegionClickListener,
    context: Context,
    fragment: BaseFragment
): BaseObserver<LifeMapsEntity>(context, fragment) {
    override fun onSuccess(response: LifeMapsEntity) {
        // A null or empty region list builds nothing and leaves searchKeyword unchanged, so the
        // next click fetches again.
        if (response.regions != null && response.regions.size > 0) {
            val ownerFragment = owner.fragment
            ownerFragment.searchKeyword = ownerFragment.city // 重置搜索关键字
            val popupView = XPopup.Builder(ownerFragment.requireContext())
                .atView(ownerFragment.llTips)
                .popupPosition(PopupPosition.Bottom)
                .autoOpenSoftInput(true)
                .setPopupCallback(LifeBusinessPopupListener(this))
                .asCustom(
                    LifeMapsDialog(
                        ownerFragment.requireContext(), response.regions, LifeMapsSelectListener(this),
                        RegionPickCallback(this)
                    )
                )
                .show()
            // The cast requires show() to return the LifeMapsDialog passed in above; anything else
            // throws ClassCastException.
            ownerFragment.businessView = popupView as LifeMapsDialog
        }
    }

    override fun handleBusinessError(entity: LifeMapsEntity?) {
        ToastUtils.showLong("未找到该城市商圈，请重新选择城市")
    }

    override fun shouldShowLoading(): Boolean = false

    override fun shouldShowErrorView(): Boolean = false

    override fun shouldCheckEmpty(): Boolean = false

}
