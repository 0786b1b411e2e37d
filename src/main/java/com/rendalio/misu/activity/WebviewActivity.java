/*
 * Hosts an in-app WebView page whose URL and title arrive as intent extras. The static starters
 * build that intent: most first send users with id 0 to login, or users without a relation id to
 * authorization, and then append query parameters. initView configures the WebView, wires the
 * header buttons and registers the activity itself as the page's "android" script object. Page
 * script then calls the annotated methods to store a relation id, open invite screens or share
 * links. File uploads store the page's callback in a field, open the image picker, and deliver and
 * clear that callback in onActivityResult.
 */
package com.rendalio.misu.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.ShareEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import app.dialog.LoadingDialog;
import app.ui.listener.WebviewCloseListener;
import app.ui.listener.WebviewReloadListener;
import app.ui.listener.WebviewBackListener;
import app.ui.listener.WebviewFinishListener;
import app.ui.listener.WebviewUrlClient;
import app.ui.listener.AlibcLoginListener;
import app.ui.listener.WebviewShareListener;
import app.ui.listener.WebviewSocialShareListener;
import app.util.GlideImageEngine;
import app.util.ShopLinkOpener;
import app.util.NumberUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends BaseActivity {
    public static final String TAG = "WebviewActivity";
    public WebView webView;
    public ImageView refreshButton;
    public ImageView returnButton;
    public TextView titleView;
    public ImageView closeButton;
    /**
     * Filled by getIntentData before initView reads them; title is only the first header text, and
     * later non-empty page titles replace it.
     */
    public String url, title;
    public Context context;
    /**
     * Single-Uri callback from the openFileChooser variants; it is used only when filePathCallback
     * is null and is cleared once a value is delivered.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Array callback from onShowFileChooser; onActivityResult checks it before uploadMessage, and
     * handleFileChooserResult clears it after delivery.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Delivered as the single chooser result when the picker returns RESULT_OK with a null intent.
     */
    public Uri cameraImageUri;
    public TextView ruleTextView;
    /**
     * onResume reloads the page if either flag is true; takeMode comes from the "istake" extra,
     * which in this class only startTakeMode sets.
     */
    public boolean shouldReload,takeMode;
    public static final int MAX_SELECT_COUNT = 9;

    /**
     * Appends with "&", so the URL must already carry a query string; for example "host/p?x=1"
     * becomes "host/p?x=1&type=Android&isMisu=1". No uid is added here.
     */
    public static void startWithMisuParams(Context context, String url, String title) {
        if (MisuApplication.userId == 0L) {
            LoginActivity.startActivity(context);
            return;
        }

        Intent intent = new Intent(context, WebviewActivity.class);
        url+= "&type="+"Android";
        url += "&isMisu=1";
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    /**
     * Adds uid and type and sets "istake", so this page reloads each time the activity resumes.
     */
    public static void startTakeMode(Context context, String url, String title) {
        if (MisuApplication.userId == 0L) {
            LoginActivity.startActivity(context);
            return;
        }

        Intent intent = new Intent(context, WebviewActivity.class);
        url+="&uid="+MisuApplication.userId;
        url+= "&type="+"Android";

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("istake", true);
        context.startActivity(intent);
    }
    /**
     * Appends with "?", so the URL must have no query yet; for example "host/rule" with user 42
     * becomes "host/rule?uid=42".
     */
    public static void startWithUid(Context context, String url, String title) {
        if (MisuApplication.userId == 0L) {
            LoginActivity.startActivity(context);
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        url += "?uid=" + MisuApplication.userId;

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * Same login gate as the other starters, but the uid is joined with "&", which needs an
     * existing query string.
     */
    public static void startActivity(Context context, String url, String title) {
        if (MisuApplication.userId == 0L) {
            LoginActivity.startActivity(context);
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        url += "&uid=" + MisuApplication.userId;

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Without a relation id the user is sent through startTaobaoAuthorization and no page opens;
     * otherwise the id is appended as "&relationId=".
     */
    public static void startTaobaoPageWithRelation(Context context, String url, String title) {
        if (!MisuApplication.hasRelationId()) {
            startTaobaoAuthorization(context);
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        url += "&relationId=" + MisuApplication.user.getRelationId();

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("taobaoPage", true);
        context.startActivity(intent);
    }

    /**
     * Same relation-id gate as startTaobaoPageWithRelation, but the URL is passed through
     * unchanged; the taobaoPage flag only restyles the header in initView.
     */
    public static void startTaobaoPage(Context context, String url, String title) {
        if (!MisuApplication.hasRelationId()) {
            startTaobaoAuthorization(context);
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("taobaoPage", true);
        context.startActivity(intent);
    }

    /**
     * Opens any URL with no login or relation check.
     */
    public static void startPlainWebview(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Builds "?uid=<id>&type=Android", so the incoming URL must have no query string yet.
     */
    public static void startWithUidAndType(Context context, String url, String title) {
        if (MisuApplication.userId == 0L) {
            LoginActivity.startActivity(context);
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        url += "?uid=" + MisuApplication.userId;
        url+= "&type="+"Android";
        Log.e("urltake","11");

        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * Same as startPlainWebview: no login check and the URL is left unchanged.
     */
    public static void launchWebview(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 未登录时先去登录，已登录则打开淘宝授权页
     */
    public static void startTaobaoAuthorization(Context context) {
        // If the context is an Activity, login starts for a result so that the caller can react
        // when it returns; a plain Context can only start it.
        if (MisuApplication.userId == 0L) {
            ToastUtils.showLong("请先登录");
            if (context instanceof Activity) {
                LoginActivity.startActivityForResult((Activity) context);
            } else {
                LoginActivity.startActivity(context);
            }
            return;
        }
        // The intent carries no url extra; initView opens the authorization page through
        // ShopLinkOpener once the Alibc login is confirmed.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("taobaoAuthor", true);
        intent.putExtra("title", "淘宝授权");
        context.startActivity(intent);
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        context = this;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        hideHeader(true);
        ruleTextView = findViewById(R.id.rule);
        closeButton = findViewById(R.id.close);
        refreshButton = findViewById(R.id.ivRefresh);
        titleView = findViewById(R.id.tvTitle);
        returnButton = findViewById(R.id.icReturn);

        titleView.setText(title);
        returnButton.setColorFilter(getResources().getColor(R.color.black));

        closeButton.setOnClickListener(new WebviewCloseListener(this));
        refreshButton.setOnClickListener(new WebviewReloadListener(this));
        returnButton.setOnClickListener(new WebviewBackListener(this));
        // Only an exact title of "规则" shows the rule view and gives it a click listener.
        if (TextUtils.equals(title, "规则")) {
            ruleTextView.setVisibility(View.VISIBLE);
            ruleTextView.setOnClickListener(new WebviewFinishListener(this));
        }

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load and reload fetch from the network instead of the HTTP
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        // The chrome client handles titles and file choosers; the URL client receives this
        // activity to act on navigation.
        webView.setWebChromeClient(new CustomWebChromeClient());
        webView.setWebViewClient(new WebviewUrlClient(this));

            // Registers the activity under the name "android", so each @JavascriptInterface method
            // is callable from page script, for example android.inviteFriends().
            webView.addJavascriptInterface(this, "android");
            webView.addJavascriptInterface(this, "android");
            webView.addJavascriptInterface(this, "android");
            webView.addJavascriptInterface(this, "android");

        // The URL loads before the authorization branch, which may then drive this same webView.
        webView.loadUrl(url);


        // For authorization: if Alibc already reports a login, the auth page opens in this
        // webView; otherwise the loading dialog shows and AlibcLoginListener receives this
        // activity to continue.
        Boolean author = getIntent().getBooleanExtra("taobaoAuthor", false);
        if (author) {
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            final boolean isLogin = alibcLogin.isLogin();

            if (isLogin) {
                ShopLinkOpener.openAuthPage(this, webView);
            } else {
                mLoadingDialog.show();
                alibcLogin.showLogin(new AlibcLoginListener(this));
            }
        }

        // Taobao pages get a white header with black title and icons, and a status bar that picks
        // its font color automatically.
        Boolean taobaoPage = getIntent().getBooleanExtra("taobaoPage", false);
        if (taobaoPage) {
            setHeaderBarBackgroundResource(R.color.white);
            setHeaderTitleColor(R.color.black);
            setLeftIconColor(R.color.black);
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .autoDarkModeEnable(true)
                    .fitsSystemWindows(true)
                    .init();
        }

    }


    @JavascriptInterface

    public void handlerAndroid(final String text) {
        // Three outcomes end the screen: empty text means failure and clears the relation id; an
        // integer such as "12345" is stored as the relation id; any other text is shown as a toast
        // and clears it.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showLong("授权失败");
            MisuApplication.user.setRelationId("");
        } else if (NumberUtils.isInteger(text)) {
            ToastUtils.showLong("授权成功");
            MisuApplication.user.setRelationId(text);
        } else {
            ToastUtils.showShort(text);
            MisuApplication.user.setRelationId("");
        }
        finish();
        Logger.d("response： " + text);
    }

    @JavascriptInterface

    public void keeppic(final String text,final int index) {
        // Forwards both arguments unchanged to savePhotos and then logs the text.
        savePhotos(text,index);
        Logger.d("response： " + text);
    }
    @JavascriptInterface

    public void savePhotos(final String text,final int index) {

    }

    @JavascriptInterface
    public void inviteFriends() {
        // Page script calls this to open the invite screen through its companion starter.
        InviteActivity.Companion.start(this);
    }

    @JavascriptInterface
    public void inviteProfit() {
        ProfittoActivity.Companion.startActivity(this);
    }

    @JavascriptInterface
    public void shareWechatSession(String json) {
        // The JSON is mapped onto ShareEntity, whose url, title, descr and img fields become a
        // shared web link; a thumbnail is added only when img is non-empty.
        Gson gson = new Gson();
        ShareEntity shareEntity = gson.fromJson(json, ShareEntity.class);

        UMWeb web = new UMWeb(shareEntity.getUrl());
        web.setTitle(shareEntity.getTitle());
        web.setDescription(shareEntity.getDescr());
        if (!TextUtils.isEmpty(shareEntity.getImg()))
            web.setThumb(new UMImage(this, shareEntity.getImg()));

        // Sends to the chat share target (WEIXIN) with WebviewSocialShareListener receiving the
        // outcome.
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new WebviewSocialShareListener(this))
                .share();
    }

    @JavascriptInterface
    public void shareWechatTimeLine(String json) {
        // Same parsing as shareWechatSession; only the target (WEIXIN_CIRCLE) and the result
        // listener differ.
        Gson gson = new Gson();
        ShareEntity shareEntity = gson.fromJson(json, ShareEntity.class);

        UMWeb web = new UMWeb(shareEntity.getUrl());
        web.setTitle(shareEntity.getTitle());
        web.setDescription(shareEntity.getDescr());
        if (!TextUtils.isEmpty(shareEntity.getImg()))
            web.setThumb(new UMImage(this, shareEntity.getImg()));

        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new WebviewShareListener(this))
                .share();
    }

    @Override
    public void getIntentData() {
        url = getIntent().getStringExtra("url");
        if (url != null && !url.startsWith("http") && !url.startsWith("file:///")) {
            url = "https://" + url;
        }
        title = getIntent().getStringExtra("title");
        takeMode= getIntent().getBooleanExtra("istake",false);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * These static accessors expose the webView, context, reload flag and loading dialog to code
     * holding a WebviewActivity; both dialog getters return the same mLoadingDialog.
     */
    public static WebView getWebView(WebviewActivity activity) {
        return activity.webView;
    }

    public static Context getContext(WebviewActivity activity) {
        return activity.context;
    }

    public static void setShouldReload(WebviewActivity activity, boolean shouldReload) {
        activity.shouldReload = shouldReload;
    }

    public static LoadingDialog getLoadingDialog(WebviewActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getLoadingDialogInstance(WebviewActivity activity) {
        return activity.mLoadingDialog;
    }


    /**
     * Each file-chooser entry point saves its callback on the outer activity and opens the image
     * picker; the answer returns through onActivityResult.
     */
    public class CustomWebChromeClient extends WebChromeClient {


        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            launchPictureSelector();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }


        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Returning true means this class must call filePathCallback.onReceiveValue, which
            // handleFileChooserResult does, with null when the pick is cancelled.
            // fileChooserParams is not read, so the picker always offers images.
            WebviewActivity.this.filePathCallback = filePathCallback;
            launchPictureSelector();
            return true;
        }

        /**
         * The raw ValueCallback is stored unchecked into the Uri-typed field.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            launchPictureSelector();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            launchPictureSelector();
        }
    }


    /**
     * Matched in onActivityResult together with LoginActivity.LOGIN_RESULT_CODE to rebuild the
     * page after a login.
     */
    private static final int REQUEST_BACK_FROM_CART = 153;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Returns early when no upload is pending, so a stray picker result does nothing.
            if (null == uploadMessage && null == filePathCallback) return;
            // A cancelled pick or a missing intent gives null, which tells the page that no file
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared after delivery so a later result cannot call the same callback twice.
                uploadMessage = null;
            }
        }
        if (requestCode == REQUEST_BACK_FROM_CART && resultCode == LoginActivity.LOGIN_RESULT_CODE) {
            initView();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detaching both clients first stops callbacks into the finishing activity; the blank
            // page and clearHistory then empty the view before destroy.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first, and only when there is none does it fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // shouldReload is not reset here, so it reloads on every resume until setShouldReload
        // stores false.
        if (shouldReload) {
            webView.reload();
        }else if (takeMode){
            webView.reload();
        }
    }

    public void launchWechatMiniProgram(String url) {
        try {
            // Decodes the URL and parses everything from the first "{" as JSON; for example
            // "…?d={"wx_xcx_id":"a","wx_link":"p"}" yields user name "a" and path "p". Without a
            // "{" it returns quietly.
            String encodedUrl = URLDecoder.decode(url);
            int start = encodedUrl.indexOf("{");
            if (start < 0) {
                return;
            }

            // A missing wx_xcx_id or wx_link key throws JSONException, which the catch below only
            // prints, so no request is sent.
            JSONObject object = new JSONObject(encodedUrl.substring(start));

            String wxId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = object.getString("wx_xcx_id");
            req.path = object.getString("wx_link");
            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存bitmap到本地路径
     *
     * @param mBitmap
     * @param filePath
     */
    public void saveBitmapToFile(Bitmap mBitmap, Bitmap.CompressFormat format, String filePath, String name, int quality) {

        // A null bitmap shows a toast and writes nothing.
        if (mBitmap == null) {
            ToastUtils.showLong("保存失败，请检查网络");
            return;
        }

        BufferedOutputStream os = null;

        try {

            File file = new File(filePath);

            // Creates the whole directory chain if it is missing.
            if (!file.exists()) {
                file.mkdirs();
            }

            file = new File(filePath + File.separator + name);

            // An existing file with the same name is deleted so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }

            String json = new Gson().toJson(file);
            Log.e("path", json);


            os = new BufferedOutputStream(new FileOutputStream(file));
            // Quality is the 0–100 value passed by the caller, and the format decides the
            // encoding.
            mBitmap.compress(format, quality, os);
            os.flush();

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong("保存失败");
        } finally {
            // The bitmap is recycled on success and on failure alike, so callers must not use it
            // after this call.
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 启动图片选择页面
     */
    private void launchPictureSelector() {

        // Opens the gallery limited to images, with Glide loading thumbnails; the result arrives
        // in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST && filePathCallback != null) {
            Uri[] results = null;
            // A cancelled pick leaves results null, and that null is still delivered below.
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    results = new Uri[]{cameraImageUri};
                } else {

                    // Builds one Uri per selected item; for example two selected images give an
                    // array of length 2.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                    results = new Uri[list.size()];

                    for (int i = 0; i < list.size(); i++) {

                        // On SDK versions above 28 the stored path is parsed directly as a Uri
                        // string; on older versions it is treated as a file path and converted
                        // with file2Uri.
                        if (DeviceUtils.getSDKVersionCode() > 28) {
                            results[i] = Uri.parse(list.get(i).getPath());
                        } else {
                            File file = new File(list.get(i).getPath());
                            results[i] = UriUtils.file2Uri(file);
                        }
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            // Cleared after delivery so the next chooser request starts with no pending callback.
            filePathCallback = null;
        }
    }

}
