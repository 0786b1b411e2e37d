// Stand-in for the ADSuyi ad SDK: the base of an ad, holding its activity and listener.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

public abstract class ADSuyiAd<R> {
    private final Activity activity;
    private R listener;

    public ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public R getListener() {
        return listener;
    }

    public void setListener(R listener) {
        this.listener = listener;
    }
}
