/*
 * Singleton image viewer listener that ignores source view updates, passed where the viewer
 * requires one.
 */
package app.ui.callback

import com.lxj.xpopup.core.ImageViewerPopupView

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

object NoOpImageViewerListener : OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {}
}
