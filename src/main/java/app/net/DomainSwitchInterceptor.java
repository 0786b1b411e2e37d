package app.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import f.w.a.k_2;
import m.G;
import m.H;
import m.Q;
import m.W;

public class DomainSwitchInterceptor implements H {

    @Override
    public W a(H.a_2 chain) throws IOException {
        // 获得请求
        Q request = chain.T();

        G oldUrl = request.n();
        k_2.a((Object) ("intercept:------------oldUrl---------->" + oldUrl));
        Q.a_2 builder = request.l();

        List<String> urlNames = request.b("urlname");
        if (urlNames == null || urlNames.size() <= 0) {
            return chain.a(request);
        }
        builder.a("urlname");
        String urlName = urlNames.get(0);//获取每个请求的头
        k_2.a((Object) ("intercept:-------urlname------ " + urlName));

        if (TextUtils.isEmpty(urlName)) {
            return chain.a(request);
        }

        G newUrl;
        switch (urlName) {
            case "tabaoAcs":
                newUrl = G.d("https://acs.m.taobao.com/");
                break;
            case "weipinhui":
                newUrl = G.d("https://mapi.vip.com/");
                break;
            case "tabaoH5Api":
                newUrl = G.d("https://h5api.m.taobao.com/");
                break;
            default:
                newUrl = G.d("http://v7api.mall.example/");
        }
        // 用新地址的 scheme、host、port 替换原地址的对应部分
        G urlBase = oldUrl.D().o(newUrl.L()).k(newUrl.B()).a(newUrl.H()).a();
        k_2.a((Object) ("intercept:------scheme---- " + newUrl.L()));
        k_2.a((Object) ("intercept:-----host-----" + newUrl.B()));
        k_2.a((Object) ("intercept:-----port----- " + newUrl.H()));
        // 用新的地址重建请求并继续
        return chain.a(builder.b(urlBase).a());
    }
}
