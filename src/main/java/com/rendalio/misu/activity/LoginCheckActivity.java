/*
 * Runs the phone-binding screen. A picture code is fetched when the views are set up and again on
 * each tap of its image; the send-code button sends a message-code request, and the bind button
 * sends the bind request. Both button paths check the typed phone first and stop with a toast when
 * any check fails. Each request runs on the io scheduler and hands its result, on the main thread,
 * to an observer that receives the activity.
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

import app.net.ApiClient;
import app.module.common.observer.BindObserver;
import app.module.common.observer.MessageCodeObserver;
import app.module.common.observer.PicCodeObserver;
import app.util.ImageLoader2;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.entity.RequestGetPngCode;
import com.rendalio.misu.entity.RequestUserLoginCheck;
import com.rendalio.misu.widget.CounterDownTextview;

/**
 * The message-code request sends the picture code, and the bind request sends the message code
 * together with MisuApplication.lastClipText.
 */
public class LoginCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields are public and stay null until initView assigns them from the layout.
     */
    public ImageView logoImage;
    public EditText phoneInput;
    public EditText picCodeInput;
    public ImageView picCodeImage;
    public EditText messageCodeInput;
    public CounterDownTextview validCodeButton;

    public TextView userAgreeText;
    public Button bindButton;
    public View topLayer;
    public View middleLayer;
    public View bottomLayer;

    /**
     * These static accessors give code outside this class the picture-code image and the send-code
     * button, and refreshPicCode exposes the private loadPicCode in the same way.
     */
    public static ImageView getPicCodeImage(LoginCheckActivity activity) {
        return activity.picCodeImage;
    }

    public static CounterDownTextview getValidCodeButton(LoginCheckActivity activity) {
        return activity.validCodeButton;
    }

    public static void refreshPicCode(LoginCheckActivity activity) {
        activity.loadPicCode();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login_check;
    }

    @Override
    public void initView() {
        setHeaderTitle("绑定");
        logoImage = findViewById(R.id.ivAppLogo);
        picCodeInput = findViewById(R.id.etInputPicYanZhengMa);
        picCodeImage = findViewById(R.id.ivPicYanZhangMA);
        picCodeImage.setOnClickListener(this);
        phoneInput = findViewById(R.id.etInputPhone);
        validCodeButton = findViewById(R.id.tvGetValideCode);
        validCodeButton.setOnClickListener(this);
        messageCodeInput = findViewById(R.id.etInputMessageCode);
        userAgreeText = findViewById(R.id.tvSoftUserAgree);
        userAgreeText.setOnClickListener(this);
        // setFlags replaces the whole paint flag set with the underline flag alone, so
        // anti-aliasing has to be switched back on in the next line.
        userAgreeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        userAgreeText.getPaint().setAntiAlias(true);
        bindButton = findViewById(R.id.btnBind);
        bindButton.setOnClickListener(this);

        // The first picture code is requested as soon as the views exist, so an image is on screen
        // before the user starts typing.
        loadPicCode();

        ImageLoader2.loadResourceImage(this, R.mipmap.ic_launcher, logoImage);
    }


    @Override
    public void onClick(View view) {
        // A failed check returns from onClick itself, not just from the switch, so no request is
        // sent.
        switch (view.getId()) {
            case R.id.ivPicYanZhangMA:
                loadPicCode();
                break;
            case R.id.tvGetValideCode:
                String phone = this.phoneInput.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                    return;
                }

                // The empty check comes first so that a blank field gets its own message;
                // isMobileExact then rejects text that is not a full mobile number.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    return;
                }

                String picCode = this.picCodeInput.getText().toString();
                if (StringUtils.isEmpty(picCode)) {
                    ToastUtils.showLong("请输入图形验证码");
                    return;
                }
                requestMessageCode(phone, picCode);
                // The button's own click handler runs right after the request is subscribed,
                // without waiting for the result, so it runs even if the request later fails.
                validCodeButton.onClick(validCodeButton);
                break;
            case R.id.tvSoftUserAgree:
                WebviewActivity.launchWebview(this, "http://api.example/wap/appProtocol", "软件使用协议");
                break;
            case R.id.btnBind:
                String inputPhone = this.phoneInput.getText().toString();
                if (StringUtils.isEmpty(inputPhone)) {
                    ToastUtils.showLong("请输入手机号");
                    return;
                }

                if (!RegexUtils.isMobileExact(inputPhone)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    return;
                }

                // The bind path checks the message code in place of the picture code, and the
                // picture-code field is not read here.
                String yanzhengma = this.messageCodeInput.getText().toString();
                if (StringUtils.isEmpty(yanzhengma)) {
                    ToastUtils.showLong("请输入验证码");
                    return;
                }

                bindAccount(inputPhone, yanzhengma);
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginCheckActivity.class));
    }

    /**
     * Each call subscribes a new request, so every tap on the image starts its own request with
     * its own observer.
     */
    private void loadPicCode() {
        // subscribeOn moves the network call to an io thread, and observeOn delivers the result on
        // the main thread, so the observer can touch views.
        ApiClient.getInstance().getApiService()
                .getPngCode(new RequestGetPngCode("1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PicCodeObserver(this, this));
    }

    private void requestMessageCode(String phone, String picCode) {
        // Long.valueOf throws NumberFormatException unless the text is a decimal number within
        // long range. MisuApplication.mobile is set before the request, so it keeps the number even if the
        // request fails.
        MisuApplication.mobile = Long.valueOf(phone);
        ApiClient.getInstance().getApiService()
                .getMobileCode(new RequestGetMobileCode("1", picCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageCodeObserver(this, this));
    }

    private void bindAccount(String phone, String messageCode) {
        // This overwrites MisuApplication.mobile with the number typed now, replacing any value
        // stored by an earlier send-code tap; for example, "13900000000" becomes 13900000000L.
        MisuApplication.mobile = Long.valueOf(phone);
        // lastClipText is read at the moment of the call, so it must already be set.
        ApiClient.getInstance().getApiService()
                .userLoginCheck(new RequestUserLoginCheck("1", MisuApplication.lastClipText, messageCode, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindObserver(this, this));
    }
}
