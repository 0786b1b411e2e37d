package app.swipe.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Listener that passes false to the layout's state update when the animation ends
 */
public class SwipeCloseEndListener extends AnimatorListenerAdapter {

    public final SwipeMenuLayout swipeMenuLayout;

    public SwipeCloseEndListener(SwipeMenuLayout swipeMenuLayout) {
        super();
        this.swipeMenuLayout = swipeMenuLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so false is passed in that case too.
        SwipeMenuLayout.setExpand(swipeMenuLayout, false);
    }
}
