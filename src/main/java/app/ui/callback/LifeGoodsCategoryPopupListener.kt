/*
 * Mirrors the deal-type dropdown's visibility on the fragment's discount filter: selected icon and
 * highlight colour while open, unselected icon and dark colour once closed.
 * LifeGoodsCategoryClickListener attaches it and supplies the fragment.
 */
package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Popup callbacks for the deal-type dropdown. Only onShow and onDismiss do anything; they switch the discount
 * icon and text colour between two states.
 */
class LifeGoodsCategoryPopupListener(val owner: LifeGoodsCategoryClickListener) :
    XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {

    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        // Returns false, so this callback does not consume back presses.
        return false
    }

    override fun onShow(popupView: BasePopupView?) {
        // ivDiscount and tvDiscount must be non-null whenever the popup shows, or !! throws.
        owner.fragment.ivDiscount!!.setImageResource(R.mipmap.icon_life_selected)
        owner.fragment.tvDiscount!!.setTextColor(
            owner.fragment.requireContext().resources.getColor(R.color.color_fe4a3b)
        )
    }

    override fun beforeShow(popupView: BasePopupView?) {

    }

    override fun onDismiss(popupView: BasePopupView?) {
        // Runs on every dismissal, with or without a pick, so the filter always returns to its
        // unselected look; the label set by LifeCategorySelectListener stays.
        owner.fragment.ivDiscount!!.setImageResource(R.mipmap.icon_life_unselect)
        owner.fragment.tvDiscount!!.setTextColor(owner.fragment.requireContext().resources.getColor(R.color.color_232323))
    }

    override fun beforeDismiss(popupView: BasePopupView?) {

    }

    override fun onDrag(
        popupView: BasePopupView?,
        i: Int,
        v: Float,
        b: Boolean
    ) {

    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, i: Int) {

    }

}
