/*
 * Confirm handler for the authorization dialog that TpwdCallback shows; confirming passes the
 * owner's hostContext to ShopLinkOpener.submitSignInfo.
 */
package app.util;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AuthConfirmListener implements OnConfirmListener {
    public final TpwdCallback owner;

    public AuthConfirmListener(TpwdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        ShopLinkOpener.submitSignInfo(owner.hostContext);
    }
}
