/* Stand-in for XPopup (com.lxj:xpopup 2.x): told each time the image viewer turns to another image. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
