/*
 * XPopup lifecycle callback whose state lives on the fragment reached through the listener of
 * LifeMapsCallback. Only onShow and onDismiss act, switching businessIcon and businessText between
 * the selected and unselected look. The other callbacks are empty, and onBackPressed returns
 * false.
 */
package app.ui.callback

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.rendalio.misu.R
import com.lxj.xpopup.interfaces.XPopupCallback

class RegionPopupListener(val listener: LifeMapsCallback) : XPopupCallback {
    /**
     * Sets the selected icon and color_fe4a3b, and onDismiss restores the unselected pair, so keep the two
     * in step. businessIcon and businessText must be non-null.
     */
    override fun onShow(basePopupView: BasePopupView?) {
        listener.listener.fragment.businessIcon!!.setImageResource(R.mipmap.icon_life_selected)
        // requireContext throws if the fragment is detached when the popup shows.
        val context: Context = listener.listener.fragment.requireContext()
        listener.listener.fragment.businessText!!.setTextColor(context.resources.getColor(R.color.color_fe4a3b))
    }

    override fun onCreated(basePopupView: BasePopupView?) {}
    override fun beforeShow(basePopupView: BasePopupView?) {}
    override fun onDrag(basePopupView: BasePopupView?, i: Int, v: Float, b: Boolean) {}
    override fun onKeyBoardStateChanged(basePopupView: BasePopupView?, i: Int) {}
    override fun onDismiss(basePopupView: BasePopupView?) {
        listener.listener.fragment.businessIcon!!.setImageResource(R.mipmap.icon_life_unselect)
        val context: Context = listener.listener.fragment.requireContext()
        listener.listener.fragment.businessText!!.setTextColor(context.resources.getColor(R.color.color_232323))
    }

    override fun beforeDismiss(basePopupView: BasePopupView?) {}
    /**
     * Returning false means the back press is not consumed here.
     */
    override fun onBackPressed(basePopupView: BasePopupView?): Boolean {
        return false
    }
}
