package app.ui.callback

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Listener for the deal-type popup built by SearchLifeCategoryClickListener. Only onShow and onDismiss change
 * state; the other callbacks do nothing.
 */
class CategoryPopupListener(val listener: SearchLifeCategoryClickListener) : XPopupCallback {
    /**
     * Sets the selected icon and color_fe4a3b, and onDismiss restores the unselected pair, so edit both
     * together. discountIcon and discountText must be non-null here.
     */
    override fun onShow(basePopupView: BasePopupView?) {
        listener.fragment.discountIcon!!.setImageResource(R.mipmap.icon_life_selected)
        val context: Context = listener.fragment.requireContext()
        listener.fragment.discountText!!.setTextColor(context.resources.getColor(R.color.color_fe4a3b))
    }

    override fun onCreated(basePopupView: BasePopupView?) {}
    override fun beforeShow(basePopupView: BasePopupView?) {}
    override fun onDrag(basePopupView: BasePopupView?, i: Int, v: Float, b: Boolean) {}
    override fun onKeyBoardStateChanged(basePopupView: BasePopupView?, i: Int) {}
    override fun onDismiss(basePopupView: BasePopupView?) {
        listener.fragment.discountIcon!!.setImageResource(R.mipmap.icon_life_unselect)
        val context: Context = listener.fragment.requireContext()
        listener.fragment.discountText!!.setTextColor(context.resources.getColor(R.color.color_232323))
    }

    override fun beforeDismiss(basePopupView: BasePopupView?) {}
    override fun onBackPressed(basePopupView: BasePopupView?): Boolean {
        return false
    }
}
