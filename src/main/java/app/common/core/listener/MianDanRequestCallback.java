/*
 * Handles the reply to grabbing one free-order item: success shows the server's message, marks
 * that item in place and redraws PlayMianDanFragment's adapter; failures do not show the error
 * view.
 */
package app.common.core.listener;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.MianDanEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.PlayMianDanFragment;

import app.net.BaseObserver;

/**
 * Once the free order is grabbed, its row shows 已抢购 and its button is disabled.
 */
public class MianDanRequestCallback extends BaseObserver<BaseResponse> {

    public final PlayMianDanFragment fragment;
    public final MianDanEntity.ListBeanX.ListBean mianDan;

    public MianDanRequestCallback(PlayMianDanFragment fragment, Context context, BaseFragment baseFragment, MianDanEntity.ListBeanX.ListBean mianDan) {
        super(context, baseFragment);
        this.fragment = fragment;
        this.mianDan = mianDan;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ToastUtils.showShort(response.getMessage());
        // Status "1" is set alongside the label, and no new request is made to refresh the list.
        mianDan.setStatus("1");
        mianDan.setType("已抢购");
        PlayMianDanFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
