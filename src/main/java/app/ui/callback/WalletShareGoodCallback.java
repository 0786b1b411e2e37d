/*
 * Handles the shared-good lookup for OrderMyWalletFragment. Success opens GoodDetailActivity's
 * record screen with the result, while any business error shows a short toast and no error view.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GetShareGoodResultEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.OrderMyWalletFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.net.BaseObserver;

public class WalletShareGoodCallback extends BaseObserver<GetShareGoodResultEntity> {

    public final OrderMyWalletFragment fragment;

    public WalletShareGoodCallback(OrderMyWalletFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetShareGoodResultEntity t) {
        GoodDetailActivity.startRecordActivity(fragment.requireContext(), t.getResult());
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void handleBusinessError(GetShareGoodResultEntity result) {
        // This toast replaces the base handling for every business error code, so no other error
        // UI appears.
        ToastUtils.showShort(R.string.not_get_good_detail);
    }
}
