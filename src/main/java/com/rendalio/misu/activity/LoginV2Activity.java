/*
 * Runs the login screen. The user logs in with a phone number and an SMS code, and must type a
 * picture code before an SMS is sent; the Taobao (AlibcLogin) and WeChat (UMShareAPI) SDKs give
 * two other ways in. Each network call goes through ApiClient on an IO thread and hands its result
 * to an observer class on the main thread. Those observers and callbacks reach back into this
 * activity through the static accessors to show the picture, close the loading popup, clear
 * third-party sessions or go on to requestLogin. The phone number is written to
 * MisuApplication.mobile before the check and SMS requests, and MisuApplication.lastClipText is
 * sent with the check and login requests.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.entity.RequestGetPngCode;
import com.rendalio.misu.entity.RequestUserLogin;
import com.rendalio.misu.entity.RequestUserLoginCheck;
import com.rendalio.misu.widget.CounterDownTextview;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.common.core.callback.LoginCheckObserver;
import app.common.core.callback.MobileCodeObserver;
import app.common.core.callback.PicCodeObserver;
import app.common.core.callback.TaobaoLoginCallback;
import app.core.main.listener.AlibcLogoutCallback;
import app.common.core.callback.UserLoginObserver;
import app.ui.listener.WeChatDeleteCallback;
import app.common.core.callback.WechatLoginListener;
import app.net.ApiClient;
import app.util.ImageLoader2;
import app.util.MarketLauncher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginV2Activity extends BaseActivity implements View.OnClickListener {

    public ImageView picCodeImage, appLogo, taobaoLoginButton, wechatLoginButton;

    public Button bindButton;

    public EditText phoneInput, picCodeInput, messageCodeInput;

    public View picCodeLine, phoneLine, messageCodeLine;

    public CounterDownTextview codeButton;

    public TextView userAgreement;

    /**
     * One shared loading dialog. It is shown before the Taobao login starts, and the callback
     * classes reach it through several static getters.
     */
    public LoadingPopupView loadingPopup;

    @Override
    public void initView() {
        setHeaderTitle("登录");
        hideHeader(true);
        loadingPopup = new XPopup.Builder(this).asLoading();
        appLogo = findViewById(R.id.ivAppLogo);
        picCodeInput = findViewById(R.id.etInputPicYanZhengMa);
        picCodeImage = findViewById(R.id.ivPicYanZhangMA);
        picCodeImage.setOnClickListener(this);
        phoneInput = findViewById(R.id.etInputPhone);
        codeButton = findViewById(R.id.tvGetValideCode);
        codeButton.setOnClickListener(this);
        messageCodeInput = findViewById(R.id.etInputMessageCode);
        userAgreement = findViewById(R.id.tvSoftUserAgree);
        userAgreement.setOnClickListener(this);
        userAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAgreement.getPaint().setAntiAlias(true);
        bindButton = findViewById(R.id.btnBind);
        bindButton.setOnClickListener(this);
        taobaoLoginButton = findViewById(R.id.ivBtnTaoBaoLogin);
        taobaoLoginButton.setOnClickListener(this);
        wechatLoginButton = findViewById(R.id.ivBtnWeChatLogin);
        wechatLoginButton.setOnClickListener(this);
        // A picture code is fetched as soon as the screen opens, because the SMS code button
        // refuses to send until the user has typed one.
        requestPicCode();
        // load image
        ImageLoader2.loadResourceImage(this, R.mipmap.ic_launcher, appLogo);
        // Each third-party button is made visible only when its server setting equals "1"; any
        // other value leaves its visibility as the layout set it.
        if (MisuApplication.settings.getLogin_type().getTaobao().equals("1")) {
            taobaoLoginButton.setVisibility(View.VISIBLE);
        }
        if (MisuApplication.settings.getLogin_type().getWechat().equals("1")) {
            wechatLoginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reSetStatusBarColor() {
        // Transparent status bar whose icons turn dark, with automatic dark-mode handling turned
        // on.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).autoDarkModeEnable(true).statusBarDarkFont(true).init();
    }

    /**
     * The phone number is stored for the request's signed mobile field before the check is sent.
     */
    private void bindPhone(String phone, String code) {
        // The only caller passes a number that RegexUtils.isMobileExact has already accepted, so
        // this parse sees digits only.
        MisuApplication.mobile = Long.valueOf(phone);
        // The typed phone is not an argument of this request. It carries the SMS code and the last
        // clipboard text, plus two fixed "1" values.
        RequestUserLoginCheck requestUserLoginCheck = new RequestUserLoginCheck("1", MisuApplication.lastClipText, code, "1");
        ApiClient.getInstance().getApiService().userLoginCheck(requestUserLoginCheck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCheckObserver(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBtnTaoBaoLogin:
                loginWithTaobao();
                break;
            case R.id.ivBtnWeChatLogin:
                loginWithWechat();
                break;
            // Checks run in order: empty phone, malformed phone, then empty SMS code. Only the
            // first failure is shown as a toast, and the picture code is not needed at this step.
            case R.id.btnBind:
                String phone = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                } else if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                } else {
                    String input = messageCodeInput.getText().toString();
                    if (StringUtils.isEmpty(input)) {
                        ToastUtils.showLong("请输入验证码");
                    } else {
                        bindPhone(phone, input);
                    }
                }
                break;
            case R.id.tvSoftUserAgree:
                WebviewActivity.launchWebview(this, "http://v3api.example/wap/appProtocol", "个人信息保护声明");
                break;
            case R.id.ivPicYanZhangMA:
                requestPicCode();
                break;
            // Unlike the bind path, this path needs the picture code and not the SMS code before
            // it sends the request.
            case R.id.tvGetValideCode:
                String mobile = phoneInput.getText().toString();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请输入手机号");
                } else if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                } else {
                    String picCode = picCodeInput.getText().toString();
                    if (StringUtils.isEmpty(picCode)) {
                        ToastUtils.showLong("请输入图形验证码");
                    } else {
                        requestMobileCode(mobile, picCode);
                        // Runs right after the request is queued and not when it succeeds, so the
                        // button's own click behaviour runs whatever the server later answers.
                        codeButton.onClick(codeButton);
                    }
                }
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginV2Activity.class));
    }

    // Accessors used by the request and login callback classes.
    public static ImageView getPicCodeImage(LoginV2Activity activity) {
        return activity.picCodeImage;
    }

    /**
     * This getter and the seven other loading, progress and waiting getters in this group all
     * return the same loadingPopup instance, so any of them controls one dialog.
     */
    public static LoadingPopupView getLoadingPopup(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static void runLogoutTaobao(LoginV2Activity activity) {
        activity.logoutTaobao();
    }

    public static void runDeleteWechatAuth(LoginV2Activity activity) {
        activity.deleteWechatAuth();
    }

    public static CounterDownTextview getCodeButton(LoginV2Activity activity) {
        return activity.codeButton;
    }

    /**
     * Lets an observer load a fresh picture code, for example after a failed request.
     */
    public static void runRequestPicCode(LoginV2Activity activity) {
        activity.requestPicCode();
    }

    public static LoadingPopupView getLoadingView(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static LoadingPopupView getLoadingDialog(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static LoadingPopupView getProgressPopup(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static LoadingPopupView getProgressView(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static LoadingPopupView getProgressDialog(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static LoadingPopupView getWaitingPopup(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    public static LoadingPopupView getWaitingView(LoginV2Activity activity) {
        return activity.loadingPopup;
    }

    /**
     * Lets an observer go on to the final login with the codes and ids it has gathered; every
     * argument is passed through unchanged.
     */
    public static void runRequestLogin(LoginV2Activity activity, String phone, String mobileCode, String alibaba,
                                       String alipay, String alipayUid, String babyAlibaba, String instance,
                                       String openId) {
        activity.requestLogin(phone, mobileCode, alibaba, alipay, alipayUid, babyAlibaba, instance, openId);
    }

    private void requestPicCode() {
        // The picture comes back to PicCodeObserver, which can reach picCodeImage through
        // getPicCodeImage.
        RequestGetPngCode requestGetPngCode = new RequestGetPngCode("1");
        ApiClient.getInstance().getApiService().getPngCode(requestGetPngCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PicCodeObserver(this, this));
    }

    private void requestMobileCode(String mobile, String picCode) {
        // As in bindPhone, the number is stored for the signed mobile field first.
        MisuApplication.mobile = Long.valueOf(mobile);
        RequestGetMobileCode requestGetMobileCode = new RequestGetMobileCode("1", picCode);
        ApiClient.getInstance().getApiService().getMobileCode(requestGetMobileCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MobileCodeObserver(this, this));
    }

    private void requestLogin(String phone, String mobileCode, String alibaba, String alipay,
                              String alipayUid, String babyAlibaba, String instance, String openId) {
        // The empty string and the trailing "1" are fixed arguments. The clipboard text comes from
        // MisuApplication, as in bindPhone.
        RequestUserLogin requestUserLogin = new RequestUserLogin(phone, MisuApplication.lastClipText, mobileCode, alibaba, alipay,
                alipayUid, babyAlibaba, instance, openId, "", "1");

        ApiClient.getInstance().getApiService().userLogin(requestUserLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginObserver(this, this, mobileCode, alibaba, alipay, alipayUid, babyAlibaba,
                        instance, openId));
    }

    private void loginWithTaobao() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Nothing in this class closes the popup after it is shown here; that is left to
        // TaobaoLoginCallback, which gets this activity.
        loadingPopup.show();
        alibcLogin.showLogin(new TaobaoLoginCallback(this));
    }

    private void loginWithWechat() {
        // When the WeChat app is missing, the user gets a toast and is sent to the market page for
        // the package given, and the method stops before any authorization.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showLong(getString(R.string.install_wechat_first_please));
            MarketLauncher.openMarketDetail(this, "com.tencent.mm");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        // Authorization is requested with each user-info call, so the SDK shows its authorize step
        // instead of reusing a stored grant.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new WechatLoginListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on to both SDKs so their login callbacks get the outcome of the pages
        // they opened.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    private void logoutTaobao() {
        // Logout is asked for only when the SDK reports an active session; otherwise nothing
        // happens.
        if (AlibcLogin.getInstance().isLogin()) {
            AlibcLogin.getInstance().logout(new AlibcLogoutCallback(this));
        }
    }

    private void deleteWechatAuth() {
        // Removes the stored WeChat authorization, so a later getPlatformInfo asks again.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new WeChatDeleteCallback(this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login_check;
    }

}
