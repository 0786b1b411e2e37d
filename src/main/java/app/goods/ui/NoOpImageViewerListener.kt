package app.goods.ui

import com.lxj.xpopup.core.ImageViewerPopupView
import f.q.b.e.h_2

/**
 * One shared instance serves every viewer, since the callback ignores its arguments.
 */
object NoOpImageViewerListener : h_2 {
    override fun a(popupView: ImageViewerPopupView, position: Int) {
    }
}
