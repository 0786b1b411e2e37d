/*
 * TextView badge that writes a coupon text and a rebate amount as one string separated by " | 返".
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Coupon badge of the make-up goods rows: the coupon text, then the rebate after "返".
 */
public class IcCaiZhuangpYouHuiJuan extends AppCompatTextView {

    public IcCaiZhuangpYouHuiJuan(Context context) {
        this(context, null);
    }

    public IcCaiZhuangpYouHuiJuan(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IcCaiZhuangpYouHuiJuan(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTexts(String couponText, String rebateMoney) {
        // For example, ("满99减10", "5.00") gives "满99减10 | 返5.00". A null argument shows as "null".
        setText(couponText + " | 返" + rebateMoney);
    }
}
