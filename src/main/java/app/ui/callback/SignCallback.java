package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.activity.SignEarnMoneyActivity;
import com.rendalio.misu.entity.BaseResponse;

import org.greenrobot.eventbus.EventBus;

import app.dialog.SignSuccessDialog;
import app.event.ContentHolder;
import app.net.BaseObserver;

/**
 * After signing in, tells the open 蜜币 screens the day's reward, shows the success dialog and
 * reloads the screen so the new day and balance show.
 */
public class SignCallback extends BaseObserver<BaseResponse> {

    public final SignEarnMoneyActivity activity;

    public SignCallback(SignEarnMoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        EventBus.getDefault().post(new ContentHolder(activity.todayMiGold));
        new SignSuccessDialog(activity).show();
        activity.requestData();
    }
}
