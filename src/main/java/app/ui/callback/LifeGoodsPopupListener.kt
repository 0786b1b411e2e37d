package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import f.q.b.e.j_2

/**
 * Keeps the category tab's icon and text colour in step with the popup. c applies the selected
 * icon and colour, and e restores the unselected ones. The other callbacks do nothing, and b
 * returns false.
 */
class LifeGoodsPopupListener(val clickListener: CategoryClickListener) : j_2 {
    override fun c(view: BasePopupView?) {
        clickListener.fragment.ivClassification!!.setImageResource(R.mipmap.icon_life_selected)
        clickListener.fragment.tvClassification!!.setTextColor(clickListener.fragment.requireContext().resources.getColor(R.color.color_fe4a3b))
    }

    override fun a(view: BasePopupView?) {

    }

    override fun d(view: BasePopupView?) {

    }

    override fun e(view: BasePopupView?) {
        clickListener.fragment.ivClassification!!.setImageResource(R.mipmap.icon_life_unselect)
        clickListener.fragment.tvClassification!!.setTextColor(clickListener.fragment.requireContext().resources.getColor(R.color.color_232323))
    }

    override fun f(view: BasePopupView?) {

    }

    override fun b(view: BasePopupView?): Boolean {
        return false
    }

    override fun a(
        view: BasePopupView?,
        offsetX: Int,
        offsetY: Float,
        isDurationContinue: Boolean
    ) {

    }

    override fun a(view: BasePopupView?, viewId: Int) {

    }
}
