/*
 * Runs the phone-binding screen: the user enters a phone number, the picture code shown in
 * picCodeView, and a message code. onClick checks the inputs, then calls requestMobileCode (needs
 * phone and picture code) or bindPhone (needs phone and message code). Both calls store the number
 * in MisuApplication.mobile first and pass the API response to a callback object on the main
 * thread. The static helpers at the end let those callbacks reach the countdown button and reload
 * the picture code.
 */
package com.rendalio.misu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestBindPhone;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.widget.CounterDownTextview;

import app.ui.listener.BindPhoneSuccessCallback;
import app.ui.listener.SendCodeCallback;
import app.net.ApiClient;
import app.util.ImageLoader2;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult in startActivity, so the caller can tell this
     * screen's result apart in onActivityResult.
     */
    public static final int REQUEST_CODE = 5;

    public ImageView logoView;
    public EditText picCodeInput;
    public ImageView picCodeView;
    public EditText phoneInput;

    public CounterDownTextview codeButton; // R.id.tvGetValideCode
    public EditText messageCodeInput;
    public TextView agreementText;

    public Button bindButton;
    public static final int CODE_LENGTH = 6;

    /**
     * The URL carries an MD5 hex of the Android ID as udid and the current time in milliseconds,
     * so each reload builds a new URL for the picture code.
     */
    private void reloadPicCode(){
        ImageLoader2.loadPlaceholderImage(this,"http://api.store.example/verify/pngCode?sourceType=1&udid=" +
                EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID()) + "&time=" + System.currentTimeMillis()
                ,picCodeView);
    }

    public static void startActivity(Activity activity){
        activity.startActivityForResult(new Intent(activity,BindPhoneActivity.class),REQUEST_CODE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setHeaderTitle("绑定手机号");

        logoView = findViewById(R.id.ivAppLogo);
        picCodeInput = findViewById(R.id.etInputPicYanZhengMa);
        picCodeView = findViewById(R.id.ivPicYanZhangMA); // 图形验证码
        picCodeView.setOnClickListener(this);

        phoneInput = findViewById(R.id.etInputPhone);
        codeButton = findViewById(R.id.tvGetValideCode);
        codeButton.setOnClickListener(this);
        messageCodeInput = findViewById(R.id.etInputMessageCode);

        agreementText = findViewById(R.id.tvSoftUserAgree);
        agreementText.setOnClickListener(this);
        // Underlines the agreement text. setFlags replaces every paint flag, which is why
        // anti-aliasing is turned back on in the next line.
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementText.getPaint().setAntiAlias(true);

        bindButton = findViewById(R.id.btnBind);
        bindButton.setOnClickListener(this);

        // 加载网络需要的数据
        reloadPicCode();
        ImageLoader2.loadResourceImage(this,R.mipmap.ic_launcher,logoView);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ivPicYanZhangMA:
                // 重新加载图形验证码
                reloadPicCode();
                break;
            // The braces give this case its own scope, so its phone variable does not clash with
            // the phone declared in the get-code case below. Each failed check shows a toast and
            // breaks out, so bindPhone runs only with a non-empty number that passes isMobileExact
            // and a non-empty message code.
            case R.id.btnBind: { // 绑定
                String phone = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                    break;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    break;
                }

                String messageCode = messageCodeInput.getText().toString();
                if (StringUtils.isEmpty(messageCode)) {
                    ToastUtils.showLong("请输入验证码");
                    break;
                }
                bindPhone(phone, messageCode);
            }
            break;
            // Runs the same phone checks as binding, plus a check for a non-empty picture code.
            // The countdown on codeButton starts right after the request is sent, without waiting
            // for its response.
            case R.id.tvGetValideCode: // 获取验证码
                String phone = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                    break;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    break;
                }

                String picCode = picCodeInput.getText().toString();
                if (StringUtils.isEmpty(picCode)) {
                    ToastUtils.showLong("请输入图形验证码");
                    break;
                }

                requestMobileCode(phone, picCode);

                // 倒数计时开始
                codeButton.onClick(codeButton);
                break;
            case R.id.tvSoftUserAgree:
                WebviewActivity.launchWebview(this, "http://api.store.example/wap/appProtocol",
                        "个人信息保护声明");
                break;
            default:
                break;
        }
    }

    private void bindPhone(String phone, String code) {
        // phone has already passed isMobileExact in onClick, so it is all digits and Long.valueOf
        // can parse it. It is stored before the request goes out.
        MisuApplication.mobile = Long.valueOf(phone);
        ApiClient.getInstance().getApiService().bindPhone(new RequestBindPhone(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindPhoneSuccessCallback(this,this,phone));
    }

    private void requestMobileCode(String phone, String code) {
        MisuApplication.mobile = Long.valueOf(phone);
        // Only the constant "3" and the picture code go into the request object; the phone number
        // is kept in MisuApplication.mobile, set just above.
        ApiClient.getInstance().getApiService().getMobileCode(new RequestGetMobileCode("3", code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeCallback(this, this));
    }

    /**
     * These static accessors let classes outside the activity drive the countdown button and load
     * a new picture code.
     */
    public static CounterDownTextview getCodeButton(BindPhoneActivity activity) {
        return activity.codeButton;
    }

    public static void reloadPicCodeOf(BindPhoneActivity activity) {
        activity.reloadPicCode();
    }
}
