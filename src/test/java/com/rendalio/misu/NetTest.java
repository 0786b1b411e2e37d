/*
 * Checks three net-layer rules without going through any screen. First, the `urlname` header makes
 * the interceptor send a request to the configured API host and port, keeping the path and query
 * and dropping the header. Second, `BaseObserver` turns business error codes into a dialog or a
 * toast and never calls `onSuccess` for them. Third, `SignInfo` serialises as plain JSON carrying
 * the user id and a 32-character sign. The backend is started before each test.
 */
package com.rendalio.misu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.SignInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.BaseObserver;
import app.net.DomainSwitchInterceptor;

/** The net layer rules the jobs rest on: host switch, business errors, the request body. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Before
    public void server() throws Exception {
        Screens.backend();
    }

    @Test
    public void urlnameHeaderSendsTheRequestToTheApiServerWithoutTheHeader() throws Exception {
        // Collects every request that reaches the second interceptor, that is, after the domain
        // switch has rewritten it.
        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DomainSwitchInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    // Returns an empty 200 response, so no call ever reaches a network.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                }).build();
        // The host here differs from the API host; only the `urlname` header tells the interceptor
        // to redirect the request.
        client.newCall(new Request.Builder().url("http://other.example/goods/list?page=2")
                .header("urlname", "misu").build()).execute().close();
        // The API base URL is read from the `misu.api` system property, and the rewritten host and
        // port must match it.
        HttpUrl api = HttpUrl.get(System.getProperty("misu.api"));
        HttpUrl url = sent.get(0).url();
        assertEquals(api.host(), url.host());
        assertEquals(api.port(), url.port());
        assertEquals("/goods/list", url.encodedPath());
        assertEquals("2", url.queryParameter("page"));
        assertNull(sent.get(0).header("urlname"));
    }

    @Test
    public void businessErrorsShowTheDisabledDialogOrToastTheMessage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseResponse<?>> ok = new ArrayList<>();
        BaseObserver<BaseResponse> observer = new BaseObserver<BaseResponse>(host) {
            @Override
            public void onSuccess(BaseResponse data) {
                ok.add(data);
            }
        };
        Gson gson = new Gson();
        // Code 10004 carrying a platform name must open the observer's platform dialog.
        observer.onNext(gson.fromJson("{\"code\":\"10004\",\"message\":\"停用\",\"platform\":\"淘宝\"}", BaseResponse.class));
        assertTrue(observer.platformDialog.isShowing());
        observer.onNext(gson.fromJson("{\"code\":\"10001\",\"message\":\"请重试\"}", BaseResponse.class));
        // The result of the wait is not asserted; the next line fails if no toast has appeared.
        Screens.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("请重试", toastText());
        observer.onNext(gson.fromJson("{\"code\":\"10002\",\"message\":\"没有更多\"}", BaseResponse.class));
        // Waits for the new toast text because the previous toast from code 10001 is still the
        // latest until this one shows.
        Screens.await(() -> "没有更多".equals(toastText()));
        assertEquals("没有更多", toastText());
        // None of the three error codes may reach `onSuccess`.
        assertTrue(ok.isEmpty());
    }

    /**
     * Returns the text of a plain toast; for a toast with a custom view, it returns the first
     * TextView text found depth-first, and null when there is neither.
     */
    static String toastText() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text.toString();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Walks the views pre-order, so a parent TextView comes before its children and the children
     * are visited in index order.
     */
    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    @Test
    public void signInfoIsSentAsPlainJsonWhenTheNativeLibraryHasNoKey() {
        // `SignInfo` reads the static user id when it is built, so this line must come before the
        // constructor.
        MisuApplication.userId = 42;
        SignInfo info = new SignInfo();
        String body = info.toString();
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        assertEquals("42", json.get("uid").getAsString());
        assertEquals(info.sign, json.get("sign").getAsString());
        // The sign sent in the body is the one the object holds, and it is 32 characters long.
        assertEquals(32, info.sign.length());
    }
}
