/*
 * OkHttp interceptor that RSA-encrypts the body of requests sent to the mall API host. GET and
 * DELETE requests, multipart bodies, bodiless requests and requests to other hosts go through
 * unchanged. Any other body is read as text, URL-decoded and encrypted with a fixed public key. It
 * is then sent as "s=" followed by the ciphertext, under the original media type.
 */
package app.net;

import app.util.RsaCrypto;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import com.orhanobut.logger.Logger;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 加密拦截器
 */
public class EncryptionInterceptor implements Interceptor {
    public static final String TAG = "EncryedIntecepter";

    @org.jetbrains.annotations.NotNull
    @Override
    public Response intercept(@org.jetbrains.annotations.NotNull Interceptor.Chain chain) throws IOException {
        // 获得请求
        Request request = chain.request();
        String method = request.method().toLowerCase().trim();
        Charset utf8 = Charset.forName("UTF-8");
        // The host check below compares only scheme and host plus a trailing slash against the
        // mall base, so port and path never affect it, and an https URL does not match the http
        // prefix.
        HttpUrl url = request.url();
        String host = (url.scheme() + "://" + url.host() + ":" + url.port() + url.encodedPath()).trim();
        // 仅处理发往自有接口的请求
        if ((url.scheme()+"://"+url.host()+ "/").trim().startsWith("http://v7api.mall.example/")) {
            // GET 与 DELETE 请求不加密，直接返回
            if (method.equals("get") || method.equals("delete")) {
                return chain.proceed(request);
            }
            RequestBody body = request.body();
            //判断是否请求体为空   为空直接返回
            if (body != null) {
                MediaType mediaType = body.contentType();
                //获取请求体的类型
                if (mediaType != null) {
                    // A charset declared on the body's media type replaces UTF-8 for reading the
                    // body.
                    utf8 = mediaType.charset(utf8);
                    if (mediaType.type().toLowerCase().equals("multipart")) {
                        // form-data 文件上传方式
                        return chain.proceed(request);
                    }
                }
                try {
                    okio.Buffer buffer = new okio.Buffer();
                    //将请求体原数据写入到 缓冲区
                    body.writeTo(buffer);
                    // After URL-decoding, every "s={" becomes "{", so a body such as s={"a":1}
                    // yields the bare JSON {"a":1} for encryption.
                    String requestData = URLDecoder.decode(buffer.readString(utf8)).replace("s={", "{");
                    Logger.d("intercept: requestData: " + requestData);
                    try {
                        // 用公钥加密请求数据
                        requestData = RsaCrypto.encrypt(requestData, RsaCrypto.parsePublicKey("/DKE8/olq/EVXD6E7gsHlMWOcbtIWhklL4Dk4BqIuNoiYvCj/+PEPIxhLxk+Udnay6MgEOinqNUmzIXvVa84KDBJTqDC75WieUpkxX9Z0ssyiIyBjP94DQs16WUU7r6E+wF3RvqSZESZoHhwwIDAQAB"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new IOException(e);
                    }

                    String encrypData = "s=" + requestData;
                    Logger.d("intercept: encrypData " + encrypData);

                    // Reuses the original media type, which is null when the body declared none.
                    RequestBody requestDataBody = RequestBody.create(mediaType, encrypData);
                    Request.Builder builder = request.newBuilder();
                    // POST goes through post(); other methods such as PUT or PATCH keep their verb
                    // through method().
                    if (method.equals("post")) {
                        builder.post(requestDataBody);
                    } else {
                        builder.method(request.method(), requestDataBody);
                    }
                    request = builder.build();

                } catch (Exception e) {
                    Logger.d("intercept: \u52a0\u5bc6\u5f02\u5e38");
                    // IOExceptions are rethrown unchanged and anything else is wrapped, so callers
                    // see any failure while rewriting the body as an IOException.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }

        }
        return chain.proceed(request);
    }
}
