package app.ui.listener;

import android.content.Context;

import app.event.LoginSession;
import app.net.BaseObserver;

import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.MineEntity;

import o.b.a.e_2;

public class PhoneLoginCallback extends BaseObserver<MineEntity> {
    /**
     * Activity引用
     */
    public final LoginActivity activity;
    public PhoneLoginCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineEntity bean) {
        // Result code 2457 matches LoginCallback, so both login paths look the same to the caller.
        e_2.c().c(new LoginSession(bean));
        activity.setResult(2457);
        activity.finish();
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
