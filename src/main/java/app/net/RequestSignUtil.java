package app.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.rendalio.misu.MisuApplication;

import f.b.a.b.Ea;
import f.b.a.b.I;
import f.b.a.b.K;
import f.b.a.b.f_2;

public class RequestSignUtil {

    /**
     * 拼接应用、设备、网络信息与时间戳
     */
    public static String buildSignature(long timestamp) {
        return MisuApplication.userId + ""
                + MisuApplication.lastAccessTime + ""
                + (Ea.k() ? "1" : "0")
                + K.d(I.m())
                + f_2.n()
                + I.k()
                + "1"
                + NetworkUtils.h().toString()
                + timestamp;
    }
}
