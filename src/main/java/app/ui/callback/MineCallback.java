/*
 * Fills the mine screen from the fetched profile. When the reply lists distribution platforms, it
 * also stores that list in the application-wide MisuApplication.platforms.
 */
package app.ui.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MineFragment;

public class MineCallback extends BaseObserver<MineEntity> {

    public final MineFragment fragment;

    public MineCallback(MineFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MineEntity mineEntity) {
        MineFragment.updateUi(fragment, mineEntity);
        // A null or empty platform list leaves the previously stored platforms in place.
        if (mineEntity.getDisPlatform() == null || mineEntity.getDisPlatform().size() <= 0)
            return;
        MisuApplication.platforms = mineEntity.getDisPlatform();
    }

    @Override
    public boolean shouldShowLoading() {
        return fragment.firstIn;
    }

}
