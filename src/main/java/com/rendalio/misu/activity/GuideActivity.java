/*
 * Decides where the app goes first, based on stored preferences. If the "priviteagree" flag is
 * already true, it forwards straight to SplashActivity. Otherwise it shows a privacy popup that
 * tapping outside or pressing back cannot dismiss, and onAgree() stores the flag before
 * forwarding. The skip and continue buttons also end in navigateToSplash(), recording "guide2time"
 * or "guide2" along the way, and every exit passes on the Intent that start() stored under
 * "intent".
 */
package com.rendalio.misu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.dialog.PrivateZhengCeTipPopUpWindow;
import app.util.ImageLoader2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class GuideActivity extends BaseActivity implements PrivateZhengCeTipPopUpWindow.OnPrivacyAgreeListener {

    public ImageView logoView;
    public Group tipGroup;
    public TextView jumpButton;
    public TextView goOnButton;



    @Override
    public int getContentLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initView() {
        Log.e("Guide", "1");
        // Hides the base class header.
        hideHeader(true);
        logoView = findViewById(R.id.ivAppLogo);
        jumpButton = findViewById(R.id.tvBtnJump);
        goOnButton = findViewById(R.id.tvBtnGoOn);
        tipGroup = findViewById(R.id.gpTip);
        ImageLoader2.loadResourceRounded(this, R.mipmap.ic_launcher, logoView);

        if(SPUtils.getInstance().getBoolean("priviteagree", false)){
            long time = SPStaticUtils.getLong("guide2time");
            // Elapsed time is converted to seconds and compared with 60*60*24*2 = 172800, which is
            // two days; either way the activity forwards to the splash screen.
            if ((System.currentTimeMillis() - time) / 1000 >= 60 * 60 * 24 * 2) {
                navigateToSplash();
            } else {
                navigateToSplash();
            }
        } else {
            // Until the user agrees the popup stays up, since outside taps and back presses do not
            // dismiss it; agreement arrives through onAgree.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivateZhengCeTipPopUpWindow(this))
                    .show();
        }


        jumpButton.setOnClickListener(v -> {
            SPUtils.getInstance().put("guide2time", System.currentTimeMillis());
            navigateToSplash();
        });

        goOnButton.setOnClickListener(v ->{
            // RxPermissions emits one boolean that is true only when all five permissions are
            // granted.
            new RxPermissions(this)
                    .request(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Consumer<Boolean>) aBoolean -> {
                        // Granting all permissions sets "guide2", while any refusal instead
                        // records the current time in "guide2time". Both paths then forward to the
                        // splash screen.
                        if (aBoolean) {
                            finish();
                            SPUtils.getInstance().put("guide2", true);
                        } else {
                            SPUtils.getInstance().put("guide2time", System.currentTimeMillis());
                        }
                        navigateToSplash();
                    });
        });
    }

    public static void start(Context context, Intent intent2){
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("intent", intent2);
        context.startActivity(intent);
    }

    private void navigateToSplash(){
        // The launch intent is read before finish(). Its "intent" extra is the one start() stored,
        // and it is null when the activity was launched some other way.
        Intent iss = getIntent();
        finish();
        SplashActivity.Companion.start(GuideActivity.this, iss.getParcelableExtra("intent"));
    }

    @Override
    public void onAgree() {
        // The flag is stored before navigating, so the next launch takes the already-agreed branch
        // in initView.
        SPUtils.getInstance().put("priviteagree", true);
        navigateToSplash();
    }

}
