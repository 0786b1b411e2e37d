package app.common.core.callback;

import android.content.Context;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.PicYanZhengCodeEntity;

/**
 * 图形验证码回调类：把返回的图片地址显示出来
 */
public class PicCodeObserver extends BaseObserver<PicYanZhengCodeEntity> {
    public final LoginV2Activity activity;

    public PicCodeObserver(LoginV2Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PicYanZhengCodeEntity data) {
        ImageLoader2.loadPlaceholderImage(activity, data.getUrl(), LoginV2Activity.getPicCodeImage(activity));
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
