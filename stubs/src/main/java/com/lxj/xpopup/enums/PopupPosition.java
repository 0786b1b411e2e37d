/* Stand-in for XPopup (com.lxj:xpopup 2.x): where a popup sits relative to its atView. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
