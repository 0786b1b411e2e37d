/*
 * Polls for an order after a purchase from the detail screen. A business error puts the server
 * message on the confirm-order view and, 3500 ms later, asks again unless that view reports its
 * time has ended. Success closes the not-found dialog, shows the found-order dialog, then resets
 * and hides the confirm view.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.entity.BaseResponse;

import app.dialog.FindOrderDialog;
import app.net.BaseObserver;

public class NoFindOrderCallback extends BaseObserver<BaseResponse> {
    public final GoodDetailActivity activity;
    public NoFindOrderCallback(GoodDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleBusinessError(BaseResponse data) {
        GoodDetailActivity.getConfirmOrderView(activity).setMessage(data.getMessage());
        GoodDetailActivity.getHandler(activity).postDelayed(() -> {
            // This check is the only thing that ends the polling loop once the view's time is up.
            if (!GoodDetailActivity.getConfirmOrderView(activity).getTimeEnd()){
                GoodDetailActivity.triggerOrderAfterBuy(activity);
            }
        },3500);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The dialog is dismissed only while showing, so a success that arrives with it already
        // closed just skips this step.
        if (GoodDetailActivity.getConfirmOrderView(activity).getNoFindOrderDialog().isShowing()) {
            GoodDetailActivity.getConfirmOrderView(activity).getNoFindOrderDialog().dismiss();
        }

        //检测到订单之后弹窗提示
        FindOrderDialog dialog = new FindOrderDialog(activity, data.getMessage());
        dialog.show();

        //回归初识界面，并关闭购买确定框
        GoodDetailActivity.getConfirmOrderView(activity).resetState();
        GoodDetailActivity.getConfirmOrderView(activity).setVisibility(View.GONE);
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
