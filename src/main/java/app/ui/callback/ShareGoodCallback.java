/*
 * Receives the shared-good lookup for OrderMyFragment. On success it opens GoodDetailActivity's
 * record screen with the result. On any business error it shows a short toast instead of an error
 * view.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.GetShareGoodResultEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.OrderMyFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.net.BaseObserver;

public class ShareGoodCallback extends BaseObserver<GetShareGoodResultEntity> {

    public final OrderMyFragment fragment;

    public ShareGoodCallback(OrderMyFragment fragment, Context context, BaseFragment baseFragment) {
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
        // Every business error gets the same toast, whatever its code, and the base class handler
        // is not called.
        ToastUtils.showShort(R.string.not_get_good_detail);
    }
}
