package app.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.rendalio.misu.MisuApplication;

import f.b.a.b.Ea;
import f.b.a.b.I;
import f.b.a.b.K;

import java.io.IOException;

import m.HttpUrl;
import m.Interceptor;
import m.Request;
import m.Response;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Unix time in seconds. The same value feeds both the signature and the timestamp
        // parameter, so the two always match.
        long cur = System.currentTimeMillis() / 1000;

        // The signature for cur goes through K.d and is lowercased. SIGN_SECRET is appended, and
        // the result goes through K.d and lowercasing again.
        String sig = K.d(K.d(RequestSignUtil.buildSignature(cur)).toLowerCase() + ApiConstants.SIGN_SECRET).toLowerCase();
        Request request = chain.T();

        // Every location getter is called here, so MisuApplication.location must be set before any
        // request passes through.
        HttpUrl httpUrl = request.n().D()
                .b("mobile", "" + MisuApplication.lastAccessTime)
                .b("sim", Ea.k() ? "1" : "0")
                .b("udid", K.d(I.m()))
                .b("version", "" + f.b.a.b.f_2.n())
                .b("osVersion", "" + I.k())
                .b("clientType", "1")
                .b("network", NetworkUtils.h().toString())
                .b("timestamp", cur + "").b("sign", sig)
                .b("latitude", MisuApplication.location.getLatitude())
                .b("longitude", MisuApplication.location.getLongitude())
                .b("area", MisuApplication.location.getArea())
                .b("city", MisuApplication.location.getCity())
                .b("country", MisuApplication.location.getCountry())
                .b("street", MisuApplication.location.getStreet())
                .a();
        Request newRequest = request.l()
                .a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .a("Connection", "keep-alive")
                .a(request.k(), request.f()).url(httpUrl).a();
        return chain.proceed(newRequest);
    }
}
