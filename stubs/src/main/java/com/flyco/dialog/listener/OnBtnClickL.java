/* Stand-in for FlycoDialog (com.flyco.dialog 1.3): a click on one of a dialog's buttons. */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
