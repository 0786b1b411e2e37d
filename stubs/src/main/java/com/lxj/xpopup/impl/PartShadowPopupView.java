/* Stand-in for XPopup (com.lxj:xpopup 2.x): a full-width popup hanging below the Builder's atView (above
 * it for PopupPosition.Top); the shadow and the "outside" cover only that side, so the anchor stays usable. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
        int gravity = popupInfo.popupPosition == PopupPosition.Top ? Gravity.BOTTOM : Gravity.TOP;
        return new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity);
    }

    @Override
    protected LayoutParams getLayerLayoutParams(ViewGroup root) {
        LayoutParams params = super.getLayerLayoutParams(root);
        View atView = popupInfo.atView;
        if (atView == null) return params;
        int[] anchor = new int[2];
        int[] origin = new int[2];
        atView.getLocationInWindow(anchor);
        root.getLocationInWindow(origin);
        int top = anchor[1] - origin[1];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.height = top;
        } else {
            params.topMargin = top + atView.getHeight();
        }
        return params;
    }
}
