/*
 * Opens a screen that only sets its layout and header title; start launches it from any Context.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;

public class BrandSpecialSellActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_brand_special_sell;
    }

    @Override
    public void initView() {
        setHeaderTitle("品牌特卖");
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, BrandSpecialSellActivity.class));
    }
}
