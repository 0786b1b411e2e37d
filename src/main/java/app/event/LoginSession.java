/*
 * Applies a logged-in user's profile as a side effect of construction. It copies the user,
 * platforms and ids into MisuApplication's static fields and saves uid, avatar and the current
 * time to SharedPreferences.
 */
package app.event;

import android.text.TextUtils;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.entity.MineEntity;

import com.blankj.utilcode.util.SPUtils;

public class LoginSession {
    public MineEntity entity;

    public LoginSession(MineEntity entity) {
        this.entity = entity;

        MisuApplication.user = entity.getUser();
        MisuApplication.platforms = entity.getDisPlatform();
        // The uid string must parse as a long, or the constructor throws NumberFormatException
        // before anything is saved.
        MisuApplication.userId = Long.valueOf(entity.getUser().getUid());
        // An empty mobile leaves the earlier MisuApplication.mobile in place.
        if (!TextUtils.isEmpty(entity.getUser().getMobile())) {
            MisuApplication.mobile = Long.valueOf(entity.getUser().getMobile());
        }

        // 保存登录状态
        SPUtils.getInstance().put("uid", MisuApplication.userId);
        SPUtils.getInstance().put("avatar", entity.getUser().getAvatar());
        // 记录登录时间
        SPUtils.getInstance().put("loginTime", System.currentTimeMillis());
    }

}
