/*
 * Shows a fixed tutorial layout with the shared header hidden and replaced by its own back button,
 * which closes the screen.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;

public class YanShiJiaoChengActivity extends BaseActivity {

    public ImageView backButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, YanShiJiaoChengActivity.class));
    }

    @Override
    public void initView() {
        hideHeader(true);
        backButton = findViewById(R.id.ivBtnBack);
        // Pushes the back icon down by the status bar height so it is not drawn under the bar.
        ImmersionBar.setTitleBarMarginTop(this, new View[]{backButton});
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.black));
        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void reSetStatusBarColor() {
        // Uses ImmersionBar's default settings, unlike the other screens here, which set a status
        // bar colour.
        ImmersionBar.with(this).init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_yan_shi_jiao_cheng;
    }

}
