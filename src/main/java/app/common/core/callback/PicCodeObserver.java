/*
 * Shows the picture verification code: when the request succeeds, the returned url is loaded into
 * the login screen's code image with a placeholder, and failures do not switch to BaseObserver's
 * error view.
 */
package app.common.core.callback;

import android.content.Context;
import android.widget.ImageView;

import app.net.BaseObserver;
import app.util.ImageLoader2;

import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.entity.PicYanZhengCodeEntity;

/**
 * 图形验证码回调类：把返回的图片地址显示出来
 */
public class PicCodeObserver extends BaseObserver<PicYanZhengCodeEntity> {
    public final ImageView picCodeImage;

    public PicCodeObserver(LoginV2Activity activity, Context context) {
        this(LoginV2Activity.getPicCodeImage(activity), context);
    }

    protected PicCodeObserver(ImageView picCodeImage, Context context) {
        super(context);
        this.picCodeImage = picCodeImage;
    }

    @Override
    public void onSuccess(PicYanZhengCodeEntity data) {
        // The image's own context is used for loading, so only the view needs to be kept.
        ImageLoader2.loadPlaceholderImage(picCodeImage.getContext(), data.getUrl(), picCodeImage);
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }
}
