package app.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.rendalio.misu.entity.ShareGoodsEntity

/**
 * Lets the user choose the poster picture of a shared goods from its images; the chosen index
 * goes to the OnPosterSelectListener.
 */
class PosterDialog(private val activity: Activity, private val listener: OnPosterSelectListener) {

    fun showPosters(entity: ShareGoodsEntity) {
        XPopup.Builder(activity).asCustom(PosterPopup(activity, entity, listener)).show()
    }

    interface OnPosterSelectListener {
        fun onPosterSelected(position: Int)
    }
}
