/* Stand-in for XPopup (com.lxj:xpopup 2.x): the options XPopup.Builder sets on a popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
