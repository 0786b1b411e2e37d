/*
 * Adds skip handling to the receive base. A skip is looked up in the d() map for its ad. It is
 * ignored unless an entry exists, its e() flag is unset and the a() hook returns false. The flag
 * is then set true, so a repeated skip for the same ad is not forwarded again.
 */
package cn.zalretro.adsuyi.a.b;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

/**
 * 类描述：带跳过回调的广告基类
 */
public abstract class c_2<K extends cn.zalretro.adsuyi.a.g.i_2,T extends ADSuyiAdInfo,R extends ADSuyiAdInfoSkipListener<T>, E extends ADSuyiAd<R>>
        extends b_2<K,T,R,E> implements ADSuyiAdInfoSkipListener<T> {
    public c_2(E thirdAdapter, Handler handler) {
        super(thirdAdapter, handler);
    }

    @Override
    public void onAdSkip(T t) {
        // Skips for a null ad or with no map are dropped before any lookup.
        if(t == null || d() == null){
            return;
        }
        K adInfoStorage = d().get(t);
        if(adInfoStorage == null || adInfoStorage.e() || a(adInfoStorage)){
            return;
        }
        adInfoStorage.e(true);
        cn.zalretro.adsuyi.a.a.f_2.a("close", m(), 1, o(),i(),p());
        if(ADSuyiAdUtil.canCallBack(b())){
            e().onAdSkip(t);
        }
    }


    /**
     * Returns false here, so no entry is excluded. An override returning true makes onAdSkip
     * ignore that entry.
     */
    public boolean a(cn.zalretro.adsuyi.a.g.i_2 adInfoStorage){
        return false;
    }
}
