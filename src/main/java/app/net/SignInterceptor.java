/*
 * Signs each outgoing request and attaches client details to it. It takes the current time in
 * seconds and derives a signature from it and the shared secret. It then appends device, app,
 * network and location data from the application class's static fields as query parameters.
 * Finally it adds two headers and forwards the rebuilt request with its original method and body.
 */
package app.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.rendalio.misu.MisuApplication;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // This is seconds since the epoch. The same value is sent as timestamp and fed into the
        // signature, so both describe one instant.
        long cur = System.currentTimeMillis() / 1000;

        // The signature for cur goes through encryptMD5ToString and is lowercased. SIGN_SECRET is appended, and
        // the result goes through encryptMD5ToString and lowercasing again.
        String sig = EncryptUtils.encryptMD5ToString(EncryptUtils.encryptMD5ToString(RequestSignUtil.buildSignature(cur)).toLowerCase() + ApiConstants.SIGN_SECRET).toLowerCase();
        Request request = chain.request();

        // addQueryParameter appends, so a name the URL already carries is sent twice. udid is the
        // MD5 of the Android ID, sim is 1 or 0, and concatenating with "" turns a null value into
        // the text "null".
        HttpUrl httpUrl = request.url().newBuilder()
                .addQueryParameter("mobile", "" + MisuApplication.mobile)
                .addQueryParameter("sim", PhoneUtils.isSimCardReady() ? "1" : "0")
                .addQueryParameter("udid", EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID()))
                .addQueryParameter("version", "" + com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .addQueryParameter("osVersion", "" + DeviceUtils.getSDKVersionCode())
                .addQueryParameter("clientType", "1")
                .addQueryParameter("network", NetworkUtils.getNetworkType().toString())
                .addQueryParameter("timestamp", cur + "").addQueryParameter("sign", sig)
                .addQueryParameter("latitude", MisuApplication.location.getLatitude())
                .addQueryParameter("longitude", MisuApplication.location.getLongitude())
                .addQueryParameter("area", MisuApplication.location.getArea())
                .addQueryParameter("city", MisuApplication.location.getCity())
                .addQueryParameter("country", MisuApplication.location.getCountry())
                .addQueryParameter("street", MisuApplication.location.getStreet())
                .build();
        // addHeader also appends rather than replaces. method() keeps the original verb and body,
        // while url() swaps in the extended URL.
        Request newRequest = request.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("Connection", "keep-alive")
                .method(request.method(), request.body()).url(httpUrl).build();
        return chain.proceed(newRequest);
    }
}
