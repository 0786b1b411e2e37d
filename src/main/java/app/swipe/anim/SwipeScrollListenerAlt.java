/*
 * On each animation frame, scrolls the layout horizontally to the animator's current Integer value
 * while keeping the vertical offset at 0.
 */
package app.swipe.anim;

import android.animation.ValueAnimator;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Update listener that scrolls the layout horizontally to the animated value
 */
public class SwipeScrollListenerAlt implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeMenuLayout swipeMenuLayout;

    public SwipeScrollListenerAlt(SwipeMenuLayout swipeMenuLayout) {
        this.swipeMenuLayout = swipeMenuLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator of Integer values, such as one from ValueAnimator.ofInt;
        // Float values would fail here.
        int x = (Integer) animation.getAnimatedValue();
        swipeMenuLayout.scrollTo(x, 0);
    }
}
