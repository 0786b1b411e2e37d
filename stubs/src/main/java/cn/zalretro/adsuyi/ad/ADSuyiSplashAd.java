// Stand-in for the ADSuyi ad SDK: the splash ad. No ad platform can be reached here, so a load has
// nothing to show and tells its listener onAdFailed on the main looper.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {
    private final FrameLayout container;
    private boolean immersive;

    public ADSuyiSplashAd(Activity activity, FrameLayout container) {
        super(activity);
        this.container = container;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void loadAd(String posId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ADSuyiAdUtil.canCallBack(this)) {
                getListener().onAdFailed(new ADSuyiError(-20110, "返回的广告数据为空"));
            }
        });
    }
}
