/*
 * Stores the result of a share-good upload as the detail screen's pending link, with the loading
 * and error-view flags off. Toast behaviour is left to the base observer.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.UploadShareGoodResultEntity;

import app.net.BaseObserver;

public class UploadShareGoodCallback extends BaseObserver<UploadShareGoodResultEntity> {
    public final GoodDetailActivity activity;

    public UploadShareGoodCallback(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UploadShareGoodResultEntity data) {
        GoodDetailActivity.setPendingLink(activity, data.getResult());
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
