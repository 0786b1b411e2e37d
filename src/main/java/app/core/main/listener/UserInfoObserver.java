/*
 * Handles the user-info response for the settings screen. All three should-overrides return false,
 * so this request runs without the base observer's loading, error-view and empty handling.
 * onSuccess stores the user globally, then fills the avatar, ID, phone and WeChat views of the
 * given activity.
 */
package app.core.main.listener;

import android.content.Context;
import android.text.TextUtils;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.activity.SettingActivity;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.entity.UserInfoResultEntity;

import app.net.BaseObserver;
import app.util.ImageLoader2;

/**
 * Takes the user info from user/info into MisuApplication.user and refreshes the user block of
 * the settings screen (avatar, ID, phone, WeChat). Failures leave the screen as it is.
 */
public class UserInfoObserver extends BaseObserver<UserInfoResultEntity> {
    public final SettingActivity activity;

    public UserInfoObserver(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public void onSuccess(UserInfoResultEntity data) {
        MineEntity.UserBean user = data.getResult();
        // A response without a result changes neither the global user nor any view.
        if (user == null) {
            return;
        }
        // The global user is replaced before any view is touched, so it is already updated if a
        // later view call throws.
        MisuApplication.user = user;
        ImageLoader2.loadImage(activity, user.getAvatar(), activity.avatarView);
        activity.userIdText.setText(user.getUid());
        // A mobile of "0" counts as no phone; the phone text then keeps what it showed before.
        if (!TextUtils.equals(user.getMobile(), "0")) {
            activity.phoneText.setText(user.getMobile());
        }
        activity.wechatTeamText.setText(user.getWx_account());
    }
}
