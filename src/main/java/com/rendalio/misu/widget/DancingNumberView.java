/*
 * Animates the numbers in a TextView's current text from zero up to their values. start() splits
 * the text into the plain pieces and the numbers that NUMBER finds. A ValueAnimator then rebuilds
 * the whole string on every frame, scaling each number by the animated fraction and passing it
 * through formatNumber. The animator lives in a field, so a new start() call or detaching from the
 * window cancels the one that is running.
 */
package com.rendalio.misu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose numbers count up from zero to the values in its text when start() is called.
 * Each number is written with format (e.g. "%.2f"); an empty format keeps the decimals the number
 * has in the text. Text between the numbers stays as it is.
 */
public class DancingNumberView extends AppCompatTextView {

    /**
     * Matches only unsigned digit runs with an optional fraction, so a minus sign or a thousands
     * comma stays in the surrounding text piece.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private String format = "";
    private int duration = 1500;

    private ValueAnimator animator;

    public DancingNumberView(Context context) {
        this(context, null);
    }

    public DancingNumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DancingNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format == null ? "" : format;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Takes the current text as the target and counts every number in it up from zero.
     */
    public void start() {
        final String target = getText().toString();
        // Collects the text pieces around the numbers. For "共12.50元" the pieces are ["共", "元"] and
        // the numbers are [12.50], so parts always holds one more entry than numbers.
        final List<String> parts = new ArrayList<>();
        final List<BigDecimal> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(target);
        int last = 0;
        while (matcher.find()) {
            parts.add(target.substring(last, matcher.start()));
            numbers.add(new BigDecimal(matcher.group()));
            last = matcher.end();
        }
        parts.add(target.substring(last));
        // Text without digits is left untouched and no animator is created.
        if (numbers.isEmpty()) {
            return;
        }
        if (animator != null) {
            // Stops the previous run so that two animators never write the text at the same time.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < numbers.size(); i++) {
                builder.append(parts.get(i));
                // The last frame uses the parsed value itself, so float rounding cannot leave the
                // final text short. For example, 12.50 at fraction 0.5 gives 6.250.
                BigDecimal value = fraction >= 1f ? numbers.get(i)
                        : numbers.get(i).multiply(new BigDecimal(Float.toString(fraction)));
                // Passes the number's own scale, so 12.50 keeps two decimals on every frame (6.250
                // is shown as "6.25").
                builder.append(formatNumber(value, numbers.get(i).scale()));
            }
            builder.append(parts.get(numbers.size()));
            setText(builder.toString());
        });
        animator.start();
    }

    private String formatNumber(BigDecimal value, int scale) {
        if (format == null || format.isEmpty()) {
            // RoundingMode.DOWN truncates, so a partial value never shows more than its share of
            // the fraction.
            return value.setScale(scale, RoundingMode.DOWN).toPlainString();
        }
        // A "%d" conversion needs an integral argument, because String.format rejects a double for
        // it. Such formats therefore get longValue(), which drops the fraction.
        if (format.endsWith("d")) {
            return String.format(Locale.getDefault(), format, value.longValue());
        }
        return String.format(Locale.getDefault(), format, value.doubleValue());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the run so it stops calling setText on a view that is off screen.
        if (animator != null) {
            animator.cancel();
        }
    }
}
