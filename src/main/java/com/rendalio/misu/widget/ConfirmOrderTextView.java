package com.rendalio.misu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.NoFindOrderDialog;
import kotlin.Unit;

/**
 * Bar shown on return from a shop's buy page, asking the user to confirm the order. A tap makes
 * the page look the order up (NoFindOrderCallback), which retries while the bar's time runs; an
 * order still not found once the time is up is reported in a NoFindOrderDialog, whose "find"
 * taps the bar again.
 */
public class ConfirmOrderTextView extends AppCompatTextView {

    public static final long CHECK_MILLIS = 30 * 1000L;

    private boolean timeEnd;
    private NoFindOrderDialog noFindOrderDialog;
    private final Runnable timeUp = () -> timeEnd = true;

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
     * Names the shop of searchType (1 淘宝, 2 京东, 3 拼多多, 4 唯品会) and starts the time in which
     * the order is looked for.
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
        timeEnd = false;
        removeCallbacks(timeUp);
        postDelayed(timeUp, CHECK_MILLIS);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean getTimeEnd() {
        return timeEnd;
    }

    /**
     * The answer of a look-up that found no order: once the time is up it is shown in the
     * not-found dialog.
     */
    public void setMessage(String message) {
        if (timeEnd) {
            getNoFindOrderDialog().showMessage(message);
        }
    }

    public NoFindOrderDialog getNoFindOrderDialog() {
        if (noFindOrderDialog == null) {
            noFindOrderDialog = new NoFindOrderDialog(getContext(), () -> {
                performClick();
                return Unit.INSTANCE;
            });
        }
        return noFindOrderDialog;
    }

    /**
     * Back to the state before start(), once the order is found.
     */
    public void resetState() {
        removeCallbacks(timeUp);
        timeEnd = false;
    }

    public void release() {
        removeCallbacks(timeUp);
        if (noFindOrderDialog != null && noFindOrderDialog.isShowing()) {
            noFindOrderDialog.dismiss();
        }
    }
}
