/*
 * Singleton source-view listener for the image viewer popup, and its update callback takes no
 * action.
 */
package app.dialog

import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

object ImageViewerCallback : OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
    }

}
