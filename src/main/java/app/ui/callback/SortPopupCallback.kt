package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Only onShow and onDismiss do anything; the other overrides are left empty.
 */
class SortPopupCallback(val owner: SearchLifeSortClickListener) : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, position: Int) {
    }

    override fun onDrag(
        popupView: BasePopupView?,
        position: Int,
        positionPercent: Float,
        isScrolled: Boolean
    ) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    /**
     * Shows the distance sort icon and text in their selected look.
     */
    override fun onShow(popupView: BasePopupView?) {
        owner.fragment.distanceIcon!!.setImageResource(R.mipmap.icon_life_selected)
        owner.fragment.distanceText!!.setTextColor(owner.fragment.requireContext().resources.getColor(R.color.color_fe4a3b))
    }

    override fun beforeShow(popupView: BasePopupView?) {
    }

    /**
     * Puts back the unselected look that onShow set. Keep the two in step when changing resources.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        owner.fragment.distanceIcon!!.setImageResource(R.mipmap.icon_life_unselect)
        owner.fragment.distanceText!!.setTextColor(owner.fragment.requireContext().resources.getColor(R.color.color_232323))
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }
}
