package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.activity.SignEarnMoneyActivity;
import com.rendalio.misu.entity.BaseResponse;

import app.dialog.SignSuccessDialog;
import app.net.BaseObserver;

/**
 * After signing in, shows the success dialog and reloads the screen so the new day and balance
 * show.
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
        new SignSuccessDialog(activity).show();
        activity.requestData();
    }
}
