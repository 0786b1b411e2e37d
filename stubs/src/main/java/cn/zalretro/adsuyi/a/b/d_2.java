// Stand-in for the ADSuyi ad SDK, which ships obfuscated: internal a.b.d_2, the base of the
// callbacks an ad platform's adapter reports to (b_2, c_2). It keeps the ad, the received ads'
// entries and posts failures to the ad's listener; the rest comes from each platform's subclass,
// none of which exists here.
package cn.zalretro.adsuyi.a.b;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class d_2<K extends f_2, T extends ADSuyiAdInfo, R extends ADSuyiAdInfoListener<T>, E extends ADSuyiAd<R>> {
    private final E ad;
    private final Handler handler;
    private final Map<T, K> entries = new HashMap<>();

    public d_2(E ad, Handler handler) {
        this.ad = ad;
        this.handler = handler;
    }

    /** The ad. */
    public E b() {
        return ad;
    }

    /** Whether the ad was released. */
    public abstract boolean c();

    /** The entry of each received ad. */
    public Map<T, K> d() {
        return entries;
    }

    /** The ad's listener. */
    public R e() {
        return ad.getListener();
    }

    /** Whether the load already ended (failed or timed out). */
    public abstract boolean f();

    /** Platform name. */
    public abstract String g();

    /** Platform's position id. */
    public abstract String h();

    /** Position id. */
    public abstract String i();

    /** Runs after a receive is reported. */
    public abstract void j();

    /** Runs when an ad is received, before its entry is stored. */
    public abstract void l();

    /** Ad type. */
    public abstract String m();

    /** Request id. */
    public abstract String n();

    public abstract String o();

    public abstract String p();

    /** A new entry for a received ad. */
    public abstract K q();

    public void onAdFailed(ADSuyiError error) {
        handler.post(() -> {
            if (ADSuyiAdUtil.canCallBack(ad)) {
                ad.getListener().onAdFailed(error);
            }
        });
    }
}
