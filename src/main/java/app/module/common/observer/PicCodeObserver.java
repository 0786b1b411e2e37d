package app.module.common.observer;

import android.content.Context;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import com.rendalio.misu.activity.LoginCheckActivity;
import com.rendalio.misu.entity.PicYanZhengCodeEntity;

/**
 * 图形验证码回调类：把返回的图片地址显示出来
 */
public class PicCodeObserver extends BaseObserver<PicYanZhengCodeEntity> {
    public final LoginCheckActivity activity;

    public PicCodeObserver(LoginCheckActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PicYanZhengCodeEntity data) {
        ImageLoader2.loadPlaceholderImage(activity, data.getUrl(), LoginCheckActivity.getPicCodeImage(activity));
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
