package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import f.q.b.e.j_2

/**
 * Popup callbacks for the deal-type dropdown. Only c and e do anything; they switch the discount
 * icon and text colour between two states.
 */
class LifeGoodsCategoryPopupListener(val owner: LifeGoodsCategoryClickListener) :
    j_2 {
    override fun a(popupView: BasePopupView?) {

    }

    override fun b(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun c(popupView: BasePopupView?) {
        // Selected state: icon_life_selected with color_fe4a3b.
        owner.fragment.ivDiscount!!.setImageResource(R.mipmap.icon_life_selected)
        owner.fragment.tvDiscount!!.setTextColor(
            owner.fragment.requireContext().resources.getColor(R.color.color_fe4a3b)
        )
    }

    override fun d(popupView: BasePopupView?) {

    }

    override fun e(popupView: BasePopupView?) {
        // Unselected state: icon_life_unselect with color_232323.
        owner.fragment.ivDiscount!!.setImageResource(R.mipmap.icon_life_unselect)
        owner.fragment.tvDiscount!!.setTextColor(owner.fragment.requireContext().resources.getColor(R.color.color_232323))
    }

    override fun f(popupView: BasePopupView?) {

    }

    override fun a(
        popupView: BasePopupView?,
        i: Int,
        v: Float,
        b: Boolean
    ) {

    }

    override fun a(popupView: BasePopupView?, i: Int) {

    }

}
