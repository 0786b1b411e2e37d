/*
 * Abstract base that takes an ad result from an adapter and passes it on. A null ad is reported as
 * a failure. A non-null ad is stored in the map from d() under the key from q(), then the r() hook
 * runs, success is logged and the ad is forwarded to e() when canCallBack allows.
 */
package cn.zalretro.adsuyi.a.b;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

/**
 * 类描述：广告数据回调的基类
 */
public abstract class b_2<K extends f_2,T extends ADSuyiAdInfo,R extends ADSuyiAdInfoListener<T>, E extends ADSuyiAd<R>>
        extends d_2<K,T,R,E> implements ADSuyiAdInfoListener<T>{

    public b_2(E thirdAdapter, Handler handler) {
        super(thirdAdapter ,handler);
    }

    @Override
    public void onAdReceive(T t) {
        if(c() || f()){
            return;
        }
        // A null ad becomes a failure with code -20110 and is not forwarded.
        if(t == null){
            onAdFailed(ADSuyiError.createErrorDesc(g(),h(),
                    -20110,"返回的广告数据为空"));
            return;
        }
        l();
        d().put(t,q());
        r();
        cn.zalretro.adsuyi.a.a.f_2.a("success", m(), 1, o(),i(),p(),n());
        j();
        if(ADSuyiAdUtil.canCallBack(b())){
            e().onAdReceive(t);
        }
    }

    /**
     * This hook is empty here. It runs after the ad is stored and before the success log.
     */
    public void r(){}

}
