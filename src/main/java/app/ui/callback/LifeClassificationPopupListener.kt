package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Keeps the category tab's icon and text colour in step with the popup. onShow applies the selected
 * icon and colour, and onDismiss restores the unselected ones. The other callbacks do nothing, and onBackPressed
 * returns false.
 */
class LifeClassificationPopupListener(val clickListener: CategoryClickListener) : XPopupCallback {
    override fun onShow(view: BasePopupView?) {
        clickListener.fragment.ivClassification!!.setImageResource(R.mipmap.icon_life_selected)
        clickListener.fragment.tvClassification!!.setTextColor(clickListener.fragment.requireContext().resources.getColor(R.color.color_fe4a3b))
    }

    override fun onCreated(view: BasePopupView?) {

    }

    override fun beforeShow(view: BasePopupView?) {

    }

    override fun onDismiss(view: BasePopupView?) {
        clickListener.fragment.ivClassification!!.setImageResource(R.mipmap.icon_life_unselect)
        clickListener.fragment.tvClassification!!.setTextColor(clickListener.fragment.requireContext().resources.getColor(R.color.color_232323))
    }

    override fun beforeDismiss(view: BasePopupView?) {

    }

    override fun onBackPressed(view: BasePopupView?): Boolean {
        return false
    }

    override fun onDrag(
        view: BasePopupView?,
        offsetX: Int,
        offsetY: Float,
        isDurationContinue: Boolean
    ) {

    }

    override fun onKeyBoardStateChanged(view: BasePopupView?, viewId: Int) {

    }
}
