/*
 * Routes page events and navigations for a WebviewActivity's web view. Page start and finish show
 * and hide the activity's loading state. Each navigation is matched in order against custom "mt-"
 * prefixes, and the first match wins and is consumed. These cover authorization prompts, WeChat
 * mini programs, image save and share, copying a code, and purchase links. Addresses starting with
 * http load normally; any other scheme is handed to the system as a view intent.
 */
package app.ui.listener;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.ClipboardUtils;
import app.util.ImageSaver;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.WebviewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewUrlClient extends WebViewClient {

    public final WebviewActivity activity;

    public WebviewUrlClient(WebviewActivity webviewActivity) {
        this.activity = webviewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.e("WebviewActivity", "onPageFinished: " + url);
        super.onPageFinished(view, url);
        activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.e("WebviewActivity", "onPageStarted: " + url);
        activity.showLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.e("WebviewActivity", "shouldOverrideUrlLoading: " + url);
        // Addresses the web view has already blocked are consumed here so they go nowhere.
        if (url.startsWith("about:blank#blocked")) {
            return true;
        }
        // Most prefixes are tested on the decoded URL, so encoded forms like "mt-code%3AABC" also
        // match; mt-buy and http are tested on the raw URL.
        if (URLDecoder.decode(url).startsWith("mt-errcode:10034")) {
            // Confirming starts Taobao authorization and flags the page for reload; cancelling
            // reloads the page at once.
            new XPopup.Builder(WebviewActivity.getContext(activity))
                    .asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权",
                            () -> {
                                WebviewActivity.startTaobaoAuthorization(WebviewActivity.getContext(activity));
                                WebviewActivity.setShouldReload(activity, true);
                            }, () -> WebviewActivity.getWebView(activity).reload(), false, R.layout.dialog_confirm)
                    .show();
            return true;
        }

        // The raw, undecoded url is passed to launchWechatMiniProgram even though the match was
        // made on the decoded form.
        if (URLDecoder.decode(url).startsWith("mt-applet")) {
            activity.launchWechatMiniProgram(url);
            return true;
        }
        if (URLDecoder.decode(url).startsWith("mt-save:")) {
            // The permission answer arrives asynchronously, so true is returned before any image
            // is saved. mt-friend and mt-wechat repeat this pattern, differing only in the
            // callback handed to ImageSaver.
            new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) granted -> {
                if (granted) {
                    activity.showLoading();
                    List<String> imageList = new ArrayList<>();
                    imageList.add(URLDecoder.decode(url).substring(URLDecoder.decode(url).indexOf(":") + 1));
                    Log.e("url", new Gson().toJson(imageList));
                    ImageSaver.saveImages(WebviewActivity.getContext(activity), imageList, new ImageSaveCallback(WebviewUrlClient.this));
                } else {
                    ToastUtils.showLong("请设置读写权限");
                }
            });
            return true;
        }
        if (URLDecoder.decode(url).startsWith("mt-friend:")) {
            new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) granted -> {
                if (granted) {
                    activity.showLoading();
                    List<String> imageList = new ArrayList<>();
                    imageList.add(URLDecoder.decode(url).substring(URLDecoder.decode(url).indexOf(":") + 1));
                    ImageSaver.saveImages(WebviewActivity.getContext(activity), imageList, new ShareFilesCallback(WebviewUrlClient.this));
                } else {
                    ToastUtils.showLong("请设置读写权限");
                }
            });
            return true;
        }

        if (URLDecoder.decode(url).startsWith("mt-wechat:")) {
            new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) granted -> {
                if (granted) {
                    activity.showLoading();
                    List<String> imageList = new ArrayList<>();
                    imageList.add(URLDecoder.decode(url).substring(URLDecoder.decode(url).indexOf(":") + 1));
                    ImageSaver.saveImages(WebviewActivity.getContext(activity), imageList, new SaveFilesCallback(WebviewUrlClient.this));
                } else {
                    ToastUtils.showLong("请设置读写权限");
                }
            });
            return true;
        }
        if (URLDecoder.decode(url).startsWith("mt-code:")) {
            // Takes the text after the first colon in the same way, e.g. "mt-code:ABC123" copies
            // "ABC123".
            ClipboardUtils.copyToClipboard(URLDecoder.decode(url).substring(URLDecoder.decode(url).indexOf(":") + 1));
            ToastUtils.showLong("口令已经复制到剪贴板");
            return true;
        }


        if (url.startsWith("mt-buy:")) {
            try {
                // The JSON body starts at the first "{" of the decoded URL. getString throws
                // JSONException for a missing key, which is caught, and the URL is still consumed
                // below.
                JSONObject object = new JSONObject(URLDecoder.decode(url).substring(URLDecoder.decode(url).indexOf("{")));
                // An empty mini_program_url falls back to loading coupon_url in this web view;
                // otherwise wx_xcx_id and that path launch a WeChat mini program.
                if (TextUtils.isEmpty(object.getString("mini_program_url"))) {
                    webView.loadUrl(object.getString("coupon_url"));
                    return true;
                } else {
                    IWXAPI api = WXAPIFactory.createWXAPI(WebviewActivity.getContext(activity), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = object.getString("wx_xcx_id");
                    req.path = object.getString("mini_program_url");
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return true;
        }

        // Returning the superclass result leaves http and https navigation to the web view's own
        // loading.
        if (url.startsWith("http") || url.startsWith("https")) {
            return super.shouldOverrideUrlLoading(webView, url);
        } else {
            //处理非网络url跳转
            try {
                // Other schemes are handed to whatever app claims them through ACTION_VIEW; true
                // is returned whether or not one opened, so the web view never tries to load them
                // itself.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            }
            return true;//没有使用网络来加载URL，输出已经处理
        }
    }
}
