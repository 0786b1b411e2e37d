package app.ui.callback;

import android.content.Context;

import app.util.ShopLinkOpener;
import dialog.listener.ConfirmListener;

public class PddAuthConfirmListener implements ConfirmListener {

    public final TpwdOpenCallback owner;

    public PddAuthConfirmListener(TpwdOpenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // The owning callback's message fragment supplies the activity used as context for the
        // sign submission.
        Context context = owner.messageFragment.getActivity();
        ShopLinkOpener.submitSignInfo(context);
    }
}
