package app.ui.callback

import com.lxj.xpopup.core.ImageViewerPopupView

import f.q.b.e.h_2

/**
 * Empty listener for the image viewer; position callbacks are ignored.
 */
object NoOpImageViewerListener : h_2 {
    override fun a(popupView: ImageViewerPopupView, position: Int) {}
}
