/*
 * Stand-in for DKVideoPlayer's StandardVideoController: a tap shows or hides the controls, a
 * double tap plays or pauses, and, when allowed, a sideways swipe seeks (the whole width spans the
 * whole video), shown on the GestureView components while the finger moves.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    private boolean mCanChangePosition;
    private boolean mSliding;
    private long mSlideFrom;
    private long mSlidePosition;
    private final GestureDetector mGestureDetector;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleShowState();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                if (down == null) {
                    return false;
                }
                float dx = e.getX() - down.getX();
                // Mostly vertical swipes are ignored here, while the library's gesture controller
                // uses them to change brightness and volume.
                if (!mCanChangePosition || mControlWrapper == null || mControlWrapper.getDuration() <= 0
                        || (!mSliding && Math.abs(dx) < Math.abs(e.getY() - down.getY()))) {
                    return false;
                }
                long duration = mControlWrapper.getDuration();
                if (!mSliding) {
                    mSliding = true;
                    mSlideFrom = mControlWrapper.getCurrentPosition();
                }
                mSlidePosition = Math.max(0, Math.min(duration, mSlideFrom + (long) (dx / getWidth() * duration)));
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) instanceof GestureView) {
                        ((GestureView) getChildAt(i)).onPositionChange((int) mSlidePosition, (int) duration);
                    }
                }
                return true;
            }
        });
    }

    /**
     * This stand-in has no full-screen mode for the device's orientation to switch to, so the
     * setting changes nothing.
     */
    public void setEnableOrientation(boolean enableOrientation) {
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (mSliding && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mSliding = false;
            mControlWrapper.seekTo(mSlidePosition);
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof GestureView) {
                    ((GestureView) getChildAt(i)).onStopSlide();
                }
            }
        }
        return handled;
    }
}
