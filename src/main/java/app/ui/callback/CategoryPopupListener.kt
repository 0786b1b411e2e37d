package app.ui.callback

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import f.q.b.e.j_2

/**
 * Listener for the deal-type popup built by SearchLifeCategoryClickListener. Only c and e change
 * state; the other callbacks do nothing.
 */
class CategoryPopupListener(val listener: SearchLifeCategoryClickListener) : j_2 {
    /**
     * Sets the selected icon and color_fe4a3b, and e restores the unselected pair, so edit both
     * together. discountIcon and discountText must be non-null here.
     */
    override fun c(basePopupView: BasePopupView?) {
        listener.fragment.discountIcon!!.setImageResource(R.mipmap.icon_life_selected)
        val context: Context = listener.fragment.requireContext()
        listener.fragment.discountText!!.setTextColor(context.resources.getColor(R.color.color_fe4a3b))
    }

    override fun a(basePopupView: BasePopupView?) {}
    override fun d(basePopupView: BasePopupView?) {}
    override fun a(basePopupView: BasePopupView?, i: Int, v: Float, b: Boolean) {}
    override fun a(basePopupView: BasePopupView?, i: Int) {}
    override fun e(basePopupView: BasePopupView?) {
        listener.fragment.discountIcon!!.setImageResource(R.mipmap.icon_life_unselect)
        val context: Context = listener.fragment.requireContext()
        listener.fragment.discountText!!.setTextColor(context.resources.getColor(R.color.color_232323))
    }

    override fun f(basePopupView: BasePopupView?) {}
    override fun b(basePopupView: BasePopupView?): Boolean {
        return false
    }
}
