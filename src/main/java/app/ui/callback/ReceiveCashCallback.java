/*
 * Opens ReceiveCashActivity from the message fragment when the receive-cash request succeeds, and
 * shows the response message as a toast on a business error. The empty-check and error-view hooks
 * are off.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.activity.ReceiveCashActivity;
import com.rendalio.misu.entity.ReceiveCashEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;

import app.net.BaseObserver;
import common.util.ToastUtil;

public class ReceiveCashCallback extends BaseObserver<ReceiveCashEntity> {

    public final MessageFragment messageFragment;

    public ReceiveCashCallback(MessageFragment fragment, Context mContext, BaseFragment fragment1) {
        super(mContext, fragment1);
        this.messageFragment = fragment;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(ReceiveCashEntity response) {
        // The response body is not read, and only success itself triggers the screen.
        ReceiveCashActivity.Companion.start(messageFragment.getActivity());
    }

    @Override
    public void handleBusinessError(ReceiveCashEntity response) {
        // The server's own message text is shown as it is.
        ToastUtil.show(response.getMessage());
    }
}
