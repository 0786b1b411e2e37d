package app.net;

import app.util.RsaCrypto;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import f.w.a.k_2;
import m.G;
import m.H;
import m.J;
import m.Q;
import m.V;
import m.W;

/**
 * 加密拦截器
 */
public class EncryptionInterceptor implements H {
    public static final String TAG = "EncryedIntecepter";

    @o.d.a.d_2
    @Override
    public W a(@o.d.a.d_2 H.a_2 chain) throws IOException {
        // 获得请求
        Q request = chain.T();
        String method = request.k().toLowerCase().trim();
        Charset utf8 = Charset.forName("UTF-8");
        G url = request.n();
        String host = (url.L() + "://" + url.B() + ":" + url.H() + url.w()).trim();
        // 仅处理发往自有接口的请求
        if ((url.L()+"://"+url.B()+ "/").trim().startsWith("http://v7api.mall.example/")) {
            // GET 与 DELETE 请求不加密，直接返回
            if (method.equals("get") || method.equals("delete")) {
                return chain.a(request);
            }
            V body = request.f();
            //判断是否请求体为空   为空直接返回
            if (body != null) {
                J mediaType = body.b();
                //获取请求体的类型
                if (mediaType != null) {
                    utf8 = mediaType.a(utf8);
                    if (mediaType.g().toLowerCase().equals("multipart")) {
                        // form-data 文件上传方式
                        return chain.a(request);
                    }
                }
                try {
                    n.o_2 buffer = new n.o_2();
                    //将请求体原数据写入到 缓冲区
                    body.a(buffer);
                    String requestData = URLDecoder.decode(buffer.a(utf8)).replace("s={", "{");
                    k_2.a((Object) ("intercept: requestData: " + requestData));
                    try {
                        // 用公钥加密请求数据
                        requestData = RsaCrypto.encrypt(requestData, RsaCrypto.parsePublicKey("/DKE8/olq/EVXD6E7gsHlMWOcbtIWhklL4Dk4BqIuNoiYvCj/+PEPIxhLxk+Udnay6MgEOinqNUmzIXvVa84KDBJTqDC75WieUpkxX9Z0ssyiIyBjP94DQs16WUU7r6E+wF3RvqSZESZoHhwwIDAQAB"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new IOException(e);
                    }

                    String encrypData = "s=" + requestData;
                    k_2.a((Object) ("intercept: encrypData " + encrypData));

                    V requestDataBody = V.a(mediaType, encrypData);
                    Q.a_2 builder = request.l();
                    if (method.equals("post")) {
                        builder.b(requestDataBody);
                    } else {
                        builder.c(requestDataBody);
                    }
                    request = builder.a();

                } catch (Exception e) {
                    k_2.a((Object) "intercept: \u52a0\u5bc6\u5f02\u5e38");
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }

        }
        return chain.a(request);
    }
}
