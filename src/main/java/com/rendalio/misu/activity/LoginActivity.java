/*
 * Runs a login screen that signs a user in either with a phone number plus SMS code or through
 * WeChat via the UMShare SDK. initView binds the views, loads a picture captcha and hides
 * whichever login option the server settings disable; onClick then validates the input and starts
 * a network call or a WeChat authorization. Replies arrive in separate callback objects
 * (WeChatBindCallback, MobileCodeCallback, PhoneLoginCallback, LoginCallback, WeChatInfoCallback,
 * WeChatDeleteCallback), which reach back into this activity through the public static helpers at
 * the end of the class. Before each phone-based request, MisuApplication.mobile is set, so that
 * shared field holds the last number used.
 */
package com.rendalio.misu.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.ali.auth.third.ui.context.CallbackContext;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.entity.RequestJudgeWeChatBind;
import com.rendalio.misu.entity.RequestUserLogin;
import com.rendalio.misu.widget.CounterDownTextview;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ut.device.UTDevice;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.ui.listener.WeChatBindCallback;
import app.ui.listener.WeChatInfoCallback;
import app.ui.listener.LoginCallback;
import app.ui.listener.PhoneLoginCallback;
import app.ui.listener.MobileCodeCallback;
import app.ui.listener.WeChatDeleteCallback;
import app.dialog.LoadingDialog;
import app.net.ApiClient;
import app.util.ImageLoader2;
import app.util.MarketLauncher;
import app.util.ClipboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    /**
     * startActivityForResult uses this request code; it lets a caller recognise this screen's
     * result in its own onActivityResult.
     */
    public static final int LOGIN_REQUEST_CODE = 153;
    public static final int LOGIN_RESULT_CODE = 2457;

    public ImageView ivAppLogo;
    public EditText picCodeInput;
    public ImageView picCodeImage;
    public EditText phoneInput;
    public CounterDownTextview getCodeButton;
    public EditText messageCodeInput;
    public TextView userAgreeText;
    public CheckBox agreeCheckBox;
    public Button bindButton;
    public Button weChatLoginButton;
    public TextView phoneLoginText;
    public Group phoneLoginGroup;
    public Group weChatLoginGroup;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setHeaderTitle("登录");
        hideHeader(true);
        ivAppLogo = (ImageView) findViewById(R.id.ivAppLogo);
        picCodeInput = (EditText) findViewById(R.id.etInputPicYanZhengMa);
        picCodeImage = (ImageView) findViewById(R.id.ivPicYanZhangMA);
        picCodeImage.setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.etInputPhone);
        getCodeButton = (CounterDownTextview) findViewById(R.id.tvGetValideCode);
        getCodeButton.setOnClickListener(this);
        messageCodeInput = (EditText) findViewById(R.id.etInputMessageCode);
        userAgreeText = (TextView) findViewById(R.id.tvSoftUserAgree);
        agreeCheckBox =(CheckBox) findViewById(R.id.cbSoftUserAgree);
        userAgreeText.setOnClickListener(this);
        SpannableString spannableString=new SpannableString(getString(R.string.login_tip));
        // Colours from character index 9 to the end of login_tip, so that string must be at least
        // 9 characters long or setSpan throws; with a 20-character string, characters 9 to 19 are
        // coloured.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_invide_code)),9,spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        userAgreeText.setText(spannableString);
        bindButton = (Button) findViewById(R.id.btnBind);
        bindButton.setOnClickListener(this);
        weChatLoginButton = (Button) findViewById(R.id.ivBtnWeChatLogin);
        weChatLoginButton.setOnClickListener(this);
        phoneLoginText = (TextView) findViewById(R.id.tvPhoneLogin);
        phoneLoginText.setOnClickListener(this);
        phoneLoginGroup = (Group) findViewById(R.id.gpPhoneLogin);
        weChatLoginGroup = (Group) findViewById(R.id.gpWeChatLogin);
        findViewById(R.id.ivCloseActivity).setOnClickListener(this);
        loadPicCode();
        ImageLoader2.loadResource(this,R.mipmap.ic_launcher,ivAppLogo);
        // If the server disables WeChat ("0"), only the phone group is shown and the toggle text
        // is hidden but keeps its space (INVISIBLE). getWechat() must not return null here.
        if (MisuApplication.settings.getLogin_type().getWechat().equals("0")) {
            setLoginType("返回微信登录 >", View.VISIBLE, View.GONE);
            phoneLoginText.setVisibility(View.INVISIBLE);
        }
        // Runs after the WeChat check, so if both settings are "0" this one wins and the WeChat
        // group is the one left visible.
        if (MisuApplication.settings.getLogin_type().getPhone().equals("0")) {
            setLoginType("手机号码登录 >", View.GONE, View.VISIBLE);
            phoneLoginText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Each call builds a new URL from the MD5 of the Android ID and the current milliseconds, so
     * every tap on the captcha image requests a distinct image address.
     */
    private void loadPicCode(){
            String imageUrl = "http://api.app.example/verify/pngCode?sourceType=1&udid=" + EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID()) + "&time=" + System.currentTimeMillis();
            ImageLoader2.loadPlaceholderImage(this, imageUrl, picCodeImage);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivPicYanZhangMA:
                loadPicCode();
                break;
            // Checks run in order (number present, number well-formed, SMS code present, agreement
            // ticked), and the first failure shows a toast and stops.
            case R.id.btnBind://点击登录按钮
                String phoneNumber =phoneInput.getText().toString();
                if(StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showLong("请输入手机号");
                    return ;
                }
                if(!RegexUtils.isMobileExact(phoneNumber)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    return;
                }
                String messageCode =messageCodeInput.getText().toString();
                if(StringUtils.isEmpty(messageCode)){
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                if(!agreeCheckBox.isChecked()){
                    ToastUtils.showShort("请您勾选《个人信息保护声明》才能登陆");
                    // Two clicks toggle the box and toggle it back, so it stays unchecked while
                    // its click handling runs twice.
                    agreeCheckBox.performClick();
                    agreeCheckBox.performClick();
                    return;
                }
                // Login does not start here: the bind check's callback receives the number and
                // code and decides the next step.
                checkWeChatBind(phoneNumber, messageCode);
                break;
            case R.id.tvSoftUserAgree:
                WebviewActivity.launchWebview(this,"http://api.app.example/wap/appProtocol","个人信息保护声明");
                break;
            case R.id.tvGetValideCode://点击获取验证码
                String mobile = phoneInput.getText().toString();
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请输入手机号");
                    return ;
                }
                if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    return;
                }
                String code_= picCodeInput.getText().toString();
                if(StringUtils.isEmpty(code_)) {
                    ToastUtils.showLong("请输入图形验证码");
                    return;
                }
                if(!agreeCheckBox.isChecked()){
                    ToastUtils.showShort("请您勾选《个人信息保护声明》才能登陆");
                    agreeCheckBox.performClick();
                    agreeCheckBox.performClick();
                    return;
                }
                // The countdown on the button is started right after the request is sent, not when
                // the server replies.
                requestMobileCode(mobile, code_);
                getCodeButton.onClick(getCodeButton);
                break;
            case R.id.ivBtnWeChatLogin:
                if(!agreeCheckBox.isChecked()){
                    ToastUtils.showShort("请您勾选《个人信息保护声明》才能登陆");
                    agreeCheckBox.performClick();
                    agreeCheckBox.performClick();
                    return;
                }
                // An empty openId is passed when the user taps the button; callbacks can restart
                // the flow with a real openId through startWeChatLogin.
                weChatLogin("");
                break;
            case R.id.tvPhoneLogin:
                // Swaps the two groups; when the WeChat group is showing, the phone form appears
                // and the label offers the way back to WeChat.
                if (weChatLoginGroup.getVisibility() == View.VISIBLE) {
                    setLoginType("返回微信登录 >", View.VISIBLE, View.GONE);
                } else {
                    setLoginType("手机号码登录 >", View.GONE, View.VISIBLE);
                }
                break;
            case R.id.ivCloseActivity:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * The first value goes to the phone group and the second to the WeChat group, whatever the
     * parameter names suggest.
     */
    private void setLoginType(String text, int visible, int gone) {
        phoneLoginText.setText(text);
        phoneLoginGroup.setVisibility(visible);
        weChatLoginGroup.setVisibility(gone);
    }

    /**
     * Only the SMS code goes into the request; the number is stored in MisuApplication.mobile and
     * handed to WeChatBindCallback together with the code.
     */
    private void checkWeChatBind(final String mobile, String code) {
        // Long.valueOf throws NumberFormatException unless the text parses as a long. onClick only
        // calls this after RegexUtils.isMobileExact has accepted the number.
        MisuApplication.mobile = Long.valueOf(mobile);
        ApiClient.getInstance().getApiService().judgeWeChatBind(new RequestJudgeWeChatBind(code)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeChatBindCallback(this, this, mobile, code));
    }

    private void weChatLogin(String openId){
        // Without WeChat installed, the user gets a toast and the app store page for the WeChat
        // package; otherwise user info is fetched with authorization forced first.
        if(!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)){
            ToastUtils.showLong(getString(R.string.install_wechat_first_please));
            MarketLauncher.openMarketDetail(this,"com.tencent.mm");
        } else {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(this).setShareConfig(config);
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new WeChatInfoCallback(this, openId));
        }
    }

    /**
     * Called only after onClick has validated the number with isMobileExact, so Long.valueOf gets
     * digits. The request is built from "1" and the picture code, and the number is kept in
     * MisuApplication.mobile.
     */
    private void requestMobileCode(String mobile, String picCode) {
        MisuApplication.mobile = Long.valueOf(mobile);
        ApiClient.getInstance().getApiService().getMobileCode(new RequestGetMobileCode("1", picCode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MobileCodeCallback(this, this));
    }

    /**
     * Reached from callbacks through the static loginWithPhone wrapper. mobile must parse as a
     * long or Long.valueOf throws, and it is used only to set MisuApplication.mobile, not placed
     * in the request.
     */
    private void loginWithPhone(String mobile, String code) {
        String imgCode = getCaptchaCode();
        MisuApplication.mobile = Long.valueOf(mobile);
        ApiClient.getInstance().getApiService().userLogin(new RequestUserLogin(imgCode, "1", MisuApplication.lastClipText, code, "1", UTDevice.getUtdid(this), MisuApplication.oaid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhoneLoginCallback(this, this));
    }

    /**
     * The general login that callbacks reach through loginWithDetails; unlike loginWithPhone it
     * puts the mobile number, openId, nickname and avatar into the request and does not touch
     * MisuApplication.mobile.
     */
    private void loginWithAccount(String loginType,String mobile,String code,String openId,String nickName,String avatar){
        String imgCode = getCaptchaCode();
        ApiClient.getInstance().getApiService().userLogin(new RequestUserLogin(imgCode,loginType, MisuApplication.lastClipText, code, openId, nickName, avatar, mobile, "1", UTDevice.getUtdid(this), MisuApplication.oaid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginCallback(this,this));
    }

    @NotNull
    private String getCaptchaCode() {
        String imgCode = "";
        try {
            CharSequence result = ClipboardUtils.getText();
            if (!TextUtils.isEmpty(result) && result.length() == 4) {
                imgCode = result.toString();
            }
        } catch (Exception ex) {
        }
        return imgCode;
    }

    private String getDeviceImei() {
        String imei = "";
        try {
            if (ContextCompat.checkSelfPermission(MisuApplication.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = PhoneUtils.getIMEI();
            }
        } catch (Exception ex) {
        }
        return imei;
    }

    /**
     * The static accessors below let the callback classes reach this activity's private members
     * and methods.
     */
    public static Group getPhoneLoginGroup(LoginActivity activity) {
        return activity.phoneLoginGroup;
    }

    public static CounterDownTextview getCodeButton(LoginActivity activity) {
        return activity.getCodeButton;
    }

    public static void loginWithDetails(LoginActivity activity, String type, String mobile, String code, String openId, String nickName, String avatar) {
        activity.loginWithAccount(type, mobile, code, openId, nickName, avatar);
    }

    public static void loginWithPhone(LoginActivity activity, String mobile, String code) {
        activity.loginWithPhone(mobile, code);
    }

    /**
     * All five get*Presenter accessors return the same inherited mLoadingDialog, so every callback
     * shows and dismisses one shared dialog.
     */
    public static LoadingDialog getLoginPresenter(LoginActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getCodePresenter(LoginActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getPhonePresenter(LoginActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getWeChatPresenter(LoginActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getAuthPresenter(LoginActivity activity) {
        return activity.mLoadingDialog;
    }

    public static void startWeChatLogin(LoginActivity activity, String openId) {
        activity.weChatLogin(openId);
    }

    public static void removeWeChatAuth(LoginActivity activity) {
        activity.removeWeChatAuth();
    }

    /**
     * Removes the stored WeChat authorization through UMShare; WeChatDeleteCallback receives the
     * outcome.
     */
    private void removeWeChatAuth() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new WeChatDeleteCallback(this));
    }
}
