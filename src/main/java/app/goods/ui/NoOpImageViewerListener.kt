/*
 * An image-viewer callback that ignores every source-view update; FeedbackPicClickListener passes
 * it to the viewer.
 */
package app.goods.ui

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

object NoOpImageViewerListener : OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
    }
}
