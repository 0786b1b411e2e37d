/*
 * Submits sign info through ShopLinkOpener when the authorisation dialog opened by
 * TpwdOpenCallback is confirmed, using the owning callback's message fragment activity.
 */
package app.ui.callback;

import android.content.Context;

import app.util.ShopLinkOpener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class PddAuthConfirmListener implements OnConfirmListener {

    public final TpwdOpenCallback owner;

    public PddAuthConfirmListener(TpwdOpenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Context context = owner.messageFragment.getActivity();
        ShopLinkOpener.submitSignInfo(context);
    }
}
