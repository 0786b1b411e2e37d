/* Stand-in for XPopup (com.lxj:xpopup 2.x): the animator type that Builder.customAnimator takes. Popups
 * appear without animation in this stand-in. */
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
