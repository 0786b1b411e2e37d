package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Bar shown on return from a shop's buy page, asking the user to confirm the order. It hides
 * itself after ten seconds unless tapped or hidden before.
 */
public class ConfirmOrderTextView extends AppCompatTextView {

    public static final long SHOW_MILLIS = 10 * 1000L;

    private final Runnable autoHide = this::hide;

    public ConfirmOrderTextView(Context context) {
        this(context, null);
    }

    public ConfirmOrderTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmOrderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Names the shop of searchType (1 淘宝, 2 京东, 3 拼多多, 4 唯品会) and starts the hide timer.
     */
    public void start(int searchType) {
        String platform;
        switch (searchType) {
            case 2:
                platform = "京东";
                break;
            case 3:
                platform = "拼多多";
                break;
            case 4:
                platform = "唯品会";
                break;
            default:
                platform = "淘宝";
                break;
        }
        setText("已在" + platform + "下单？点击确认订单");
        removeCallbacks(autoHide);
        postDelayed(autoHide, SHOW_MILLIS);
    }

    public void hide() {
        removeCallbacks(autoHide);
        setVisibility(GONE);
    }

    public void release() {
        removeCallbacks(autoHide);
    }
}
