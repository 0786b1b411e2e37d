/*
 * Applies a share-code reply to the detail screen. It finishes by triggering the share step
 * whether the reply succeeds with a body, fails with a business error or fails outright.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.TPWDEntify;

import app.net.BaseObserver;

public class TpwdCallback extends BaseObserver<TPWDEntify> {
    public final GoodDetailActivity activity;
    /**
     * Type 1 stores two codes plus the URL, and any other type stores only the URL.
     */
    public final int type;
    public TpwdCallback(GoodDetailActivity activity,Context context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(TPWDEntify data) {
        if (data != null) {

            if (type == 1){
                GoodDetailActivity.setPasswordLong(activity, data.getResult().getTpwd_code());
                GoodDetailActivity.setShortLink(activity, data.getResult().getLong_tpwd_code());
                GoodDetailActivity.setPasswordShort(activity, data.getResult().getUrl());
                GoodDetailActivity.triggerShareGood(activity);
            } else {
                GoodDetailActivity.setPasswordShort(activity, data.getResult().getUrl());
                GoodDetailActivity.triggerShareGood(activity);
            }
            // The QR URL and share-code flag are set after triggerShareGood has already run.
            GoodDetailActivity.setShareUrl(activity, data.getResult().getQr_url());
            GoodDetailActivity.setHasShareCode(activity, true);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base observer's error handling runs first, then sharing proceeds without a new code.
        super.onError(e);
        GoodDetailActivity.triggerShareGood(activity);
    }

    @Override
    public void handleBusinessError(TPWDEntify data) {
        // On a business error the whole entity is kept on the activity, and the share-code flag is
        // cleared before sharing.
        GoodDetailActivity.setTpwdEntity(activity, data);
        GoodDetailActivity.setHasShareCode(activity, false);
        GoodDetailActivity.triggerShareGood(activity);
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }
}
