/*
 * Opens the second-page activity with the response's result once the request succeeds, with the
 * empty-check and error-view hooks turned off.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.activity.SecondActivityAcitivity;
import com.rendalio.misu.entity.SingleEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;

import app.net.BaseObserver;

public class ShowSecondPageCallback extends BaseObserver<SingleEntity> {

    public final MessageFragment messageFragment;

    public ShowSecondPageCallback(MessageFragment messageFragment, Context mContext, BaseFragment fragment) {
        super(mContext, fragment);
        this.messageFragment = messageFragment;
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
    public void onSuccess(SingleEntity singleEntity) {
        // The result is passed straight through to the started activity without checks.
        SecondActivityAcitivity.Companion.start(messageFragment.getActivity(), singleEntity.getResult());
    }
}
