/*
 * Shows a centered consent popup with three texts that hold clickable links. The links open either
 * the privacy policy or the personal-information statement in WebviewActivity. Declining shows a
 * toast and closes the current activity together with the activities under it that share its
 * affinity. Agreeing calls onAgree on the hosting context and then dismisses the popup, so the
 * host must implement OnPrivacyAgreeListener.
 */
package com.rendalio.misu.dialog;

import am.widget.multiactiontextview.MultiActionTextView;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.WebviewActivity;

import app.text.span.ActionSpan;

import common.util.AppContext;
import common.util.ToastUtil;

public class PrivateZhengCeTipPopUpWindow extends CenterPopupView {

    public PrivateZhengCeTipPopUpWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_private_zheng_ce_tip;
    }

    //显示隐私政策
    private void showPrivacyPolicy() {
        // With NetworkUtils.isConnected() true the remote page is opened; otherwise the copy bundled under android_asset
        // is shown.
        if (NetworkUtils.isConnected()) {
            WebviewActivity.launchWebview(getContext(), "http://v7api.app-host.example/wap/legalNoticeApp", "隐私政策");
        } else {
            WebviewActivity.launchWebview(getContext(), "file:///android_asset/private_knows.html", "隐私政策");
        }
    }
    //显示个人信息保护声明
    private void showPersonalInfoPolicy(){
        // Always opens the remote page; unlike showPrivacyPolicy, it has no offline copy.
        WebviewActivity.launchWebview(getContext(), "http://v7api.app-host.example/wap/appProtocol", "个人信息保护声明");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiActionTextView tvPrivateTip = findViewById(R.id.tvPrivateTip1);
        MultiActionTextView tvPrivateTip2 = findViewById(R.id.tvPrivateTip2);
        MultiActionTextView tvPrivateTip4 = findViewById(R.id.tvPrivateTips4);
        // action1 and action2 are built alike. Each goes to its own text view, so every text view
        // holds its own span instance.
        ActionSpan action1 = new ActionSpan(18, 24, ContextCompat.getColor(getContext(), R.color.blue), true, true, (view, actionSpan) -> showPrivacyPolicy());
        ActionSpan action2 = new ActionSpan(18, 24, ContextCompat.getColor(getContext(), R.color.blue), true, true, (view, actionSpan) -> showPrivacyPolicy());
        ActionSpan action3 = new ActionSpan(18, 28, ContextCompat.getColor(getContext(), R.color.blue), true, true, (view, actionSpan) -> showPersonalInfoPolicy());
        ActionSpan action4 = new ActionSpan(29, 35, ContextCompat.getColor(getContext(), R.color.blue), true, true, (view, actionSpan) -> showPrivacyPolicy());
        tvPrivateTip.setText(getContext().getString(R.string.private_update_tip), new ActionSpan[]{action1});
        tvPrivateTip2.setText(getContext().getString(R.string.private_update_tip2), new ActionSpan[]{action2});
        // The fourth text has two links: action3 opens the personal-information statement and
        // action4 opens the privacy policy.
        tvPrivateTip4.setText(getContext().getString(R.string.private_update_tip4), new ActionSpan[]{action3,action4});
        findViewById(R.id.tvBtnNotAgree).setOnClickListener(v -> {
            ToastUtil.show("您需要同意《示例隐私政策》方可使用本软件");
            // finishAffinity closes the activity that is current at tap time and the activities
            // below it in its task that share its affinity.
            AppContext.getCurrentActivity().finishAffinity();
        });
        findViewById(R.id.tvBtnAgree).setOnClickListener(v -> {
            ((OnPrivacyAgreeListener) getContext()).onAgree();
            // Dismisses only after the host has been told, so onAgree runs while the popup is
            // still attached.
            dismiss();
        });
    }

    /**
     * Implemented by the activity that hosts the popup; it is called once per tap on the agree
     * button.
     */
    public interface OnPrivacyAgreeListener {
        void onAgree();
    }
}
