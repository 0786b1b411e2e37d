/*
 * Shows the signed-in user's account settings and routes row taps to other screens or actions.
 * initView binds the views, restores the clipboard switch from SharedPreferences and calls init.
 * init fills the avatar, ID, phone and WeChat team fields from MisuApplication.user, then asks the
 * server for fresh user info through UserInfoObserver. That request runs again when a
 * UserInfoUpdatedEvent arrives or when the phone-binding screen returns result code 6. Clearing
 * the cache and logging out each need a confirm dialog first; logout revokes the WeChat
 * authorization, logs out of Alibaba Baichuan, posts a LogoutEvent and closes the screen.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequestBindUser;
import com.rendalio.misu.entity.SignInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import app.core.main.listener.AlibcLogoutCallback;
import app.ui.listener.BindAccountObserver;
import app.core.main.listener.UserInfoObserver;
import app.ui.listener.WeChatDeleteCallback;
import app.event.LogoutEvent;
import app.event.UserInfoUpdatedEvent;
import app.dialog.LoadingDialog;
import app.net.ApiClient;
import app.core.main.util.CacheUtil;
import app.util.ImageLoader2;
import app.core.main.util.MessageNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Account settings screen. It registers itself via EventBus.getDefault().register(this) in initView and unregisters in
 * onDestroy, so those two calls must stay paired.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public ImageView avatarView;
    public TextView userIdText, wechatTeamText;
    public LinearLayout phoneLayout;
    public TextView phoneText;
    public TextView wechatText;
    public TextView cacheSizeText;
    public LinearLayout wechatTeamLayout;
    public LinearLayout messageLayout;
    public LinearLayout aboutLayout;
    public LinearLayout clearCacheLayout;
    public LinearLayout cancellationLayout;
    public TextView loginOutButton;
    public Switch copyboardSwitch;

    /**
     * Starts the screen with a plain intent and no extras, because everything shown comes from
     * MisuApplication.user and the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void reSetStatusBarColor() {
        // Gives a white status bar with dark icons and fits content below it, matching the white
        // header set in initView.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void requestData() {
        // Called from init on first display and from onActivityResult after a phone binding; the
        // base class's request step runs before the user-info request starts.
        super.requestData();
        // 子线程请求，主线程回调
        ApiClient.getInstance().getApiService().getUserInfo(new SignInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this, this));
    }

    /**
     * Runs on the main thread, and on each UserInfoUpdatedEvent it reloads the user info from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasUpdate(UserInfoUpdatedEvent event) {
        fetchUserInfo();
    }

    /**
     * Issues the same user-info request as requestData but without calling super.requestData(), so
     * an event-driven reload does only the network call.
     */
    private void fetchUserInfo() {
        ApiClient.getInstance().getApiService().getUserInfo(new SignInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle("设置");

        //订阅更新消息
        EventBus.getDefault().register(this);


        setHeaderBarBackgroundResource(R.color.white);
        setHeaderTitleColor(R.color.black);
        setLeftIconColor(R.color.black);
        avatarView = findViewById(R.id.ivAvatar);
        userIdText = findViewById(R.id.tvID);
        wechatTeamText = findViewById(R.id.tvWechatTeam);
        phoneLayout = findViewById(R.id.llPhone);
        phoneText = findViewById(R.id.tvPhone);
        wechatText = findViewById(R.id.tvWechat);
        cacheSizeText = findViewById(R.id.tvClear);
        wechatTeamLayout = findViewById(R.id.llWeChatTeam);
        wechatTeamLayout.setOnClickListener(this);
        messageLayout = findViewById(R.id.llMessage);
        messageLayout.setOnClickListener(this);
        aboutLayout = findViewById(R.id.llAbout);
        aboutLayout.setOnClickListener(this);
        clearCacheLayout = findViewById(R.id.llClearCache);
        clearCacheLayout.setOnClickListener(this);
        cancellationLayout = findViewById(R.id.llCancellation);
        cancellationLayout.setOnClickListener(this);
        loginOutButton = findViewById(R.id.tvBtnLoginOut);
        loginOutButton.setOnClickListener(this);

        //剪贴板开关，默认开启
        copyboardSwitch = findViewById(R.id.swCopyborad);
        boolean copyBord = SPStaticUtils.getBoolean("copyborad", true);
        copyboardSwitch.setChecked(copyBord);
        // Each toggle stores the switch's new state under the same "copyborad" key read above, so
        // the choice persists across launches.
        copyboardSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b == true) {
                SPStaticUtils.put("copyborad", true);
            } else {
                SPStaticUtils.put("copyborad", false);
            }
        });

        init();
    }

    private void init() {
        // Every field here is read from MisuApplication.user, so that object must be set before
        // this screen opens; a null user would throw on this line.
        ImageLoader2.loadImage(this, MisuApplication.user.getAvatar(), avatarView);
        userIdText.setText(MisuApplication.user.getUid());
        // Only a mobile value of exactly "0" shows the prompt text and attaches the click listener
        // that opens BindPhoneActivity; any other value is shown as the number, its compound
        // drawables are cleared and the row stays unclickable.
        if (TextUtils.equals(MisuApplication.user.getMobile(), "0")) {
            phoneText.setText("去设置");
            phoneLayout.setOnClickListener(this::onClick);
        } else {
            phoneText.setText(MisuApplication.user.getMobile());
            phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        wechatTeamText.setText(MisuApplication.user.getWx_account());
        // A failure while computing the cache size is only logged, leaving the label with whatever
        // text the layout gave it.
        try {
            cacheSizeText.setText(CacheUtil.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetches fresh user info after the fields have been filled from the in-memory user
        // object.
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Umeng share API and the Ali auth CallbackContext first,
        // so those SDKs receive results for flows they started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        // Only BindPhoneActivity's request code paired with result code 6 triggers a reload; any
        // other code or result is left to the SDK handlers above.
        if (requestCode == BindPhoneActivity.REQUEST_CODE && resultCode == 6) {
            requestData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMessage:
                MessageNavigator.open(this);
                break;
            case R.id.llPhone:
                BindPhoneActivity.startActivity(this);
                break;
            case R.id.llAbout:
                AboutUsActivity.Companion.startActivity(this);
                break;
            case R.id.llWeChatTeam:
                WeChatTeamActivity.Companion.startActivity(this);
                break;
            case R.id.llClearCache:
                //确认后清除缓存
                new XPopup.Builder(SettingActivity.this)
                        .asConfirm("清除缓存", null, null, null,
                                () -> {
                                    clearCache();
                                }, null, false, R.layout.dialog_confirm)
                        .show();

                break;
            case R.id.llCancellation:
                WebviewActivity.launchWebview(this, "http://host.example/wap/cancelAccountRule", "注销账号");
                break;
            case R.id.tvBtnLoginOut:
                //确认后退出登录
                new XPopup.Builder(SettingActivity.this)
                        .asConfirm("是否退出登录", null, null, null,
                                () -> {
                                    logout2();
                                }, null, false, R.layout.dialog_confirm)
                        .show();

                break;
            default:
                break;
        }
    }

    private void clearCache() {
        // The cache is cleared first, then the loading dialog is shown for a fixed 600 ms before
        // the success toast; the label is set to "0K" directly rather than by recomputing the
        // size.
        CacheUtil.clear(this);
        showLoading();
        cacheSizeText.postDelayed(() -> {
            hideLoading();
            ToastUtils.showLong("缓存清除成功");
            cacheSizeText.setText("0K");
        }, 600);

    }

    private void logout2() {
        // The WeChat and Baichuan logouts are started with callbacks, but finishLogout runs as
        // soon as both calls return, without waiting for those callbacks.
        deleteWeChatOauth();

        logoutAlibc();

        finishLogout();
    }

    private void finishLogout() {
        // Posting LogoutEvent lets other EventBus subscribers react to the logout; this screen
        // then closes and shows the toast.
        EventBus.getDefault().post(new LogoutEvent());
        finish();
        ToastUtils.showLong("您已退出登录");
    }

    private void logoutAlibc() {
        //退出阿里百川
        AlibcLogin.getInstance().logout(new AlibcLogoutCallback(this));
    }

    private void deleteWeChatOauth() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new WeChatDeleteCallback(this));
    }

    /**
     * Sends the account type, id and nickname to the bind endpoint on an IO thread and hands the
     * result to BindAccountObserver on the main thread.
     */
    private void bindUser(int type, String id, String nickname) {
        ApiClient.getInstance().getApiService().bindUser(new RequestBindUser(type, id, nickname))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindAccountObserver(this, this));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Exposes the inherited loading dialog to code outside the class; the two helpers below return
     * the same field.
     */
    public static LoadingDialog getPresenter(SettingActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getPresenterHelper(SettingActivity activity) {
        return activity.mLoadingDialog;
    }

    public static LoadingDialog getPresenterCopy(SettingActivity activity) {
        return activity.mLoadingDialog;
    }
}
