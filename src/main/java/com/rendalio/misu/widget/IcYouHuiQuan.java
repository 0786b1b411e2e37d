/*
 * TextView badge that shows a coupon amount followed by "元券".
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Coupon badge on a goods row: shows the coupon amount as "N元券".
 */
public class IcYouHuiQuan extends AppCompatTextView {

    public IcYouHuiQuan(Context context) {
        this(context, null);
    }

    public IcYouHuiQuan(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcYouHuiQuan(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoney(String money) {
        // For example, "20" becomes "20元券".
        setText(money + "元券");
    }
}
