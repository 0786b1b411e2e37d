/*
 * Five-star rating row built from the platform's big star drawables. The constructor prepares
 * filled, empty and half drawables and adds five ImageViews, each with its own
 * RatingStarClickListener. setStar clamps the value to 0..5 and assigns a drawable star by star.
 * The static getters expose the click flag, value, step and half drawable by bar.
 */
package com.rendalio.misu.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.widget.RatingStarClickListener;

/**
 * Row of five star images. A tap on a star sets the rating through RatingStarClickListener, in
 * half or whole steps.
 */
public class CustomerRatingBar extends LinearLayout {

    public enum StepSize {
        Half, Full
    }

    private static final int STAR_COUNT = 5;

    /**
     * Nothing in this class changes clickEnabled or stepSize from true and Half; they are only
     * read through the getters.
     */
    private boolean clickEnabled = true;
    private float starValue;
    private StepSize stepSize = StepSize.Half;
    private final Drawable starFillDrawable;
    private final Drawable starEmptyDrawable;
    private final Drawable starHalfDrawable;

    public CustomerRatingBar(Context context) {
        this(context, null);
    }

    public CustomerRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starFillDrawable = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on);
        starEmptyDrawable = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off);
        // A mutated copy of the filled star, so clipping it leaves other users of that drawable
        // untouched.
        ClipDrawable half = new ClipDrawable(ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on).mutate(),
                Gravity.START, ClipDrawable.HORIZONTAL);
        // Level 5000 of ClipDrawable's 0..10000 range shows the start half of the star.
        half.setLevel(5000);
        // The half star stacks a mutated copy of the empty star under the clipped filled one.
        starHalfDrawable = new LayerDrawable(new Drawable[]{starEmptyDrawable.getConstantState().newDrawable().mutate(), half});
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageDrawable(starEmptyDrawable);
            star.setOnClickListener(new RatingStarClickListener(this, star));
            addView(star);
        }
    }

    public static boolean isClickEnabled(CustomerRatingBar bar) {
        return bar.clickEnabled;
    }

    public static float getStarValue(CustomerRatingBar bar) {
        return bar.starValue;
    }

    public static StepSize getStepSize(CustomerRatingBar bar) {
        return bar.stepSize;
    }

    public static Drawable getStarHalfDrawable(CustomerRatingBar bar) {
        return bar.starHalfDrawable;
    }

    /**
     * Shows the rating: whole stars filled, a remaining .5 or more as a half star (a whole star
     * when the step is Full), the rest empty.
     */
    public void setStar(float value) {
        // Clamped into 0..5: -1 gives 0 and 7.2 gives 5.
        starValue = Math.max(0, Math.min(STAR_COUNT, value));
        // Example: 3.7 gives full 3 and rest about 0.7, so stars 0 to 2 are filled, star 3 is half
        // and star 4 empty; 3.4 leaves star 3 empty, since a rest below 0.5 shows nothing.
        int full = (int) starValue;
        float rest = starValue - full;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (i < full) {
                star.setImageDrawable(starFillDrawable);
            } else if (i == full && rest >= 0.5f) {
                // With a Full step a rest of 0.5 or more shows as a whole star, so 3.5 fills four
                // stars.
                star.setImageDrawable(stepSize == StepSize.Full ? starFillDrawable : starHalfDrawable);
            } else {
                star.setImageDrawable(starEmptyDrawable);
            }
        }
    }
}
