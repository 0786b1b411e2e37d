/*
 * When the user confirms the message page's popup, opens WebviewActivity through
 * startTaobaoAuthorization with the fragment's context. Nothing else runs on confirm.
 */
package app.ui.callback;

import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.fragment.MessageFragment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class MessageConfirmListener implements OnConfirmListener {

    public final MessageFragment fragment;

    public MessageConfirmListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        WebviewActivity.startTaobaoAuthorization(fragment.getContext());
    }
}
