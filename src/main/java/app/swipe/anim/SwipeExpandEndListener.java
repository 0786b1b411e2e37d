package app.swipe.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Listener that passes true to the layout's state update when the animation ends
 */
public class SwipeExpandEndListener extends AnimatorListenerAdapter {

    public final SwipeMenuLayout swipeMenuLayout;

    public SwipeExpandEndListener(SwipeMenuLayout swipeMenuLayout) {
        super();
        this.swipeMenuLayout = swipeMenuLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so true is passed in that case too.
        SwipeMenuLayout.setExpand(swipeMenuLayout, true);
    }
}
