/*
 * Network callback that stores the user from a mine info response in MisuApplication.user, then
 * asks the JingXuan fragment to update its login state. The empty check and the error view are
 * both turned off.
 */
package app.ui.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.fragment.JingXuanFragment;

public class MineInfoCallback extends BaseObserver<MineEntity> {

    public final JingXuanFragment jingXuanFragment;

    public MineInfoCallback(JingXuanFragment fragment, Context context) {
        super(context);
        this.jingXuanFragment = fragment;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(MineEntity mineEntity) {
        // 更新本地 user 数据
        MisuApplication.user = mineEntity.getUser();
        // Called only after the global user has been replaced.
        jingXuanFragment.updateLoginState();
    }
}
