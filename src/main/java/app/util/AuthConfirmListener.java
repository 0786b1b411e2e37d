package app.util;

import f.q.b.e.c_2;

/**
 * On confirm, submits sign info using the owning TpwdCallback's hostContext.
 */
public class AuthConfirmListener implements c_2 {
    public final TpwdCallback owner;

    public AuthConfirmListener(TpwdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        ShopLinkOpener.submitSignInfo(owner.hostContext);
    }
}
