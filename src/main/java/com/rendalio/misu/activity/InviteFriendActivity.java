/*
 * Invite-friends screen that shows the user's invite code, invited count and reward, and offers
 * copy, share and friend-list actions. launch sends a user whose userId is 0 to login instead of
 * opening this screen. requestData fetches the share data on an IO thread and delivers the result
 * on the main thread to an InviteShareObserver that is given this activity; the static setter and
 * getters let outside code store shareData and reach the text views. initView binds the views and
 * routes four click targets to onClick, which dispatches by view id.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.ShareDataResultEntity;
import com.rendalio.misu.entity.SignInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.net.ApiClient;
import app.ui.listener.InviteShareObserver;
import app.util.ClipboardUtils;
import app.util.ShareHelper;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendActivity extends BaseActivity implements  View.OnClickListener {

    public TextView inviteCodeText, copyCodeText, invitedCountText, rewardText;
    public ImageView wechatButton, inviteFriendButton, invitedBackground;
    public ShareDataResultEntity.ShareData shareData;

    public static void launch(Context context) {
        // A userId of 0 is taken as not logged in, so the login screen opens and a toast explains
        // why.
        if (MisuApplication.userId == 0){
            LoginActivity.startActivity(context);
            ToastUtils.showShort(R.string.please_login_first);
        } else {
            final Intent intent = new Intent(context, InviteFriendActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void reSetStatusBarColor() {
        // The status bar color matches the header background set in initView, and
        // fitsSystemWindows keeps content from drawing under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.invite_bg_color)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void requestData() {
        super.requestData();
        // The request is sent with a freshly constructed SignInfo and no fields set here.
        SignInfo param = new SignInfo();
        // The request runs on the IO scheduler, and results are observed on the main thread so the
        // observer can update views directly.
        ApiClient
                .getInstance()
                .getApiService()
                .getInviteShareData(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteShareObserver(this,this));
    }

    @Override
    public void initView() {
        setHeaderBackgroundResource(R.color.invite_bg_color);
        // The right header text opens the rules page in WebviewActivity, passing an empty second
        // argument.
        setRightText2("活动规则", v -> {
            WebviewActivity.launchWebview(InviteFriendActivity.this, "http://host.example/wap/activityRule/", "");
        });
        inviteCodeText = findViewById(R.id.tvMyInviteCode);
        copyCodeText = findViewById(R.id.tvCopyInviteCode);
        wechatButton = findViewById(R.id.ivBtnInviteWechat);
        inviteFriendButton = findViewById(R.id.ivBtnInviteFriend);
        invitedBackground = findViewById(R.id.ivBgInvideAlready);
        invitedCountText = findViewById(R.id.tvAlreadyInvideNumber);
        rewardText = findViewById(R.id.tvAlreadyRewardJiFen);
        // All four listeners point at this activity, so onClick must handle each of these ids.
        wechatButton.setOnClickListener(this);
        inviteFriendButton.setOnClickListener(this);
        invitedBackground.setOnClickListener(this);
        copyCodeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCopyInviteCode:
                // Copies whatever code text is currently shown, which may be the layout's initial
                // text if the request has not yet filled it in.
                ClipboardUtils.copyText(inviteCodeText.getText().toString());
                ToastUtils.showLong("邀请码已经复制到剪贴板");
                break;
            case R.id.ivBtnInviteWechat:
                // shareData must already be set. Tapping a share button while it is null does
                // nothing.
                if (shareData == null) break;
                ShareHelper.share2(this, shareData.getUrl(), shareData.getTitle(), shareData.getDescr(), shareData.getImg(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivBtnInviteFriend:
                if (shareData == null) break;
                // Uses the same shareData as the WeChat button and differs only in the target,
                // WEIXIN_CIRCLE instead of WEIXIN.
                ShareHelper.share2(this, shareData.getUrl(), shareData.getTitle(), shareData.getDescr(), shareData.getImg(), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ivBgInvideAlready:
                FriendListActivity.start(this);
                break;
        }
    }

    /**
     * Share taps do nothing until shareData has been stored here.
     */
    public static void setShareData(InviteFriendActivity activity, ShareDataResultEntity.ShareData shareData) {
        activity.shareData = shareData;
    }

    public static TextView getInviteCodeView(InviteFriendActivity activity) {
        return activity.inviteCodeText;
    }

    public static TextView getInvitedCountView(InviteFriendActivity activity) {
        return activity.invitedCountText;
    }

    /**
     * Despite the method name, this returns the reward text view.
     */
    public static TextView getTotalMoneyView(InviteFriendActivity activity) {
        return activity.rewardText;
    }
}
