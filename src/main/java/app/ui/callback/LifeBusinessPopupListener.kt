package app.ui.callback

import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Reaches the fragment through owner.owner. Only onShow and onDismiss change the UI, and every other override
 * does nothing.
 */
class LifeBusinessPopupListener(private val owner: RegionListObserver) : XPopupCallback {
    override fun onShow(popupView: BasePopupView?) {
        // Sets the selected icon and red text. onDismiss restores the unselected icon and dark text, so
        // keep the two in step.
        owner.owner.fragment.ivBusiness!!
            .setImageResource(R.mipmap.icon_life_selected)
        owner.owner.fragment.tvBusiness!!
            .setTextColor(
                owner.owner.fragment.requireContext().resources.getColor(
                    R.color.color_fe4a3b
                )
            )
    }

    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, value: Int) {
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, fraction: Float, flag: Boolean) {
    }

    override fun onDismiss(popupView: BasePopupView?) {
        owner.owner.fragment.ivBusiness!!
            .setImageResource(R.mipmap.icon_life_unselect)
        owner.owner.fragment.tvBusiness!!
            .setTextColor(
                owner.owner.fragment.requireContext().resources.getColor(
                    R.color.color_232323
                )
            )
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun beforeShow(popupView: BasePopupView?) {
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }
}
