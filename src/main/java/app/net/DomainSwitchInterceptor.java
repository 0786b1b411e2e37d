/*
 * OkHttp interceptor that sends a request to another host chosen by its "urlname" header. Requests
 * without the header, or whose first value is empty, pass through unchanged. Otherwise the header
 * is stripped, and the scheme, host and port are replaced while the path and query are kept.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import com.orhanobut.logger.Logger;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DomainSwitchInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 获得请求
        Request request = chain.request();

        HttpUrl oldUrl = request.url();
        Logger.d("intercept:------------oldUrl---------->" + oldUrl);
        Request.Builder builder = request.newBuilder();

        List<String> urlNames = request.headers("urlname");
        if (urlNames == null || urlNames.size() <= 0) {
            return chain.proceed(request);
        }
        builder.removeHeader("urlname");
        // Only the first value is used when the header is repeated.
        String urlName = urlNames.get(0);//获取每个请求的头
        Logger.d("intercept:-------urlname------ " + urlName);

        if (TextUtils.isEmpty(urlName)) {
            // The original request is sent here rather than the builder's, so an empty urlname
            // header still goes out.
            return chain.proceed(request);
        }

        HttpUrl newUrl;
        // Every case reads the same "misu.api" system property before its own default, so setting
        // that property sends all named requests to one base.
        switch (urlName) {
            case "tabaoAcs":
                newUrl = HttpUrl.get(System.getProperty("misu.api", "https://acs.m.taobao.com/"));
                break;
            case "weipinhui":
                newUrl = HttpUrl.get(System.getProperty("misu.api", "https://mapi.vip.com/"));
                break;
            case "tabaoH5Api":
                newUrl = HttpUrl.get(System.getProperty("misu.api", "https://h5api.m.taobao.com/"));
                break;
            default:
                // Unrecognised names fall back to the mall API base.
                newUrl = HttpUrl.get(System.getProperty("misu.api", "http://v7api.mall.example/"));
        }
        // 用新地址的 scheme、host、port 替换原地址的对应部分
        HttpUrl urlBase = oldUrl.newBuilder().scheme(newUrl.scheme()).host(newUrl.host()).port(newUrl.port()).build();
        Logger.d("intercept:------scheme---- " + newUrl.scheme());
        Logger.d("intercept:-----host-----" + newUrl.host());
        Logger.d("intercept:-----port----- " + newUrl.port());
        // 用新的地址重建请求并继续
        return chain.proceed(builder.url(urlBase).build());
    }
}
