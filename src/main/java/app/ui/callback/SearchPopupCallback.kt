package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import f.q.b.e.j_2

/**
 * Only c and e do anything; the other overrides are left empty.
 */
class SearchPopupCallback(private val owner:FilterClickListener) : j_2 {
    override fun a(popupView: BasePopupView?) {

    }

    override fun a(popupView: BasePopupView?, position: Int) {
    }

    override fun a(
        popupView: BasePopupView?,
        position: Int,
        positionPercent: Float,
        isScrolled: Boolean
    ) {
    }

    override fun b(popupView: BasePopupView?): Boolean {
        return false
    }

    /**
     * Shows the classification filter icon and text in their selected look.
     */
    override fun c(popupView: BasePopupView?) {
        owner.fragment.getClassificationIcon()!!.setImageResource(R.mipmap.icon_life_selected)
        owner.fragment.getClassificationText()!!.setTextColor(owner.fragment.requireContext().resources.getColor(R.color.color_fe4a3b))
    }

    override fun d(popupView: BasePopupView?) {
    }

    /**
     * Puts back the unselected look that c set. Keep the two in step when changing resources.
     */
    override fun e(popupView: BasePopupView?) {
        owner.fragment.getClassificationIcon()!!.setImageResource(R.mipmap.icon_life_unselect)
        owner.fragment.getClassificationText()!!.setTextColor(owner.fragment.requireContext().resources.getColor(R.color.color_232323))
    }

    override fun f(popupView: BasePopupView?) {
    }
}
