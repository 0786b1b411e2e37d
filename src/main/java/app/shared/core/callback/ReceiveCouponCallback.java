package app.shared.core.callback;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.rendalio.misu.activity.GoodDetailMianDanActivity;
import com.rendalio.misu.entity.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import app.event.TitleHolder;
import app.net.BaseObserver;

/**
 * After the free order is grabbed, tells the free-order list (TitleHolder with the item id) so its
 * row shows 已抢购.
 */
public class ReceiveCouponCallback extends BaseObserver<BaseResponse> {

    public final GoodDetailMianDanActivity activity;

    public ReceiveCouponCallback(GoodDetailMianDanActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ToastUtils.showShort(response.getMessage());
        EventBus.getDefault().post(new TitleHolder(activity.miDanItem.getId()));
    }
}
