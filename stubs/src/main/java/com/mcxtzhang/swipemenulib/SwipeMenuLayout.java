/*
 * Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.mcxtzhang.swipemenulib): the first child
 * is the content, the others form a menu to its right that a leftward swipe reveals. Its animator
 * listeners are the project's app.swipe.anim classes.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.swipe.anim.SwipeCloseEndListener;
import app.swipe.anim.SwipeExpandEndListener;
import app.swipe.anim.SwipeScrollListener;
import app.swipe.anim.SwipeScrollListenerAlt;

public class SwipeMenuLayout extends ViewGroup {

    private boolean isExpand;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the expanded flag; the animator end listeners call it.
     */
    public static void setExpand(SwipeMenuLayout layout, boolean expand) {
        layout.isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) {
                width = child.getMeasuredWidth();
            } else {
                mMenuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Unlike the library, which closes another row's open menu as soon as a new row is
            // touched, this stub leaves other rows as they are.
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open closes the menu.
                if (isExpand && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the scrolled distance decides here, opening past half the menu width,
                // whereas the library also opens or closes on a fast fling, however short.
                if (getScrollX() > mMenuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothExpand() {
        cancelAnim();
        mAnimator = ValueAnimator.ofInt(getScrollX(), mMenuWidth);
        mAnimator.addUpdateListener(new SwipeScrollListener(this));
        mAnimator.addListener(new SwipeExpandEndListener(this));
        mAnimator.setDuration(300).start();
    }

    public void smoothClose() {
        cancelAnim();
        mAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        mAnimator.addUpdateListener(new SwipeScrollListenerAlt(this));
        mAnimator.addListener(new SwipeCloseEndListener(this));
        mAnimator.setDuration(300).start();
    }

    public void quickClose() {
        cancelAnim();
        scrollTo(0, 0);
        isExpand = false;
    }

    private void cancelAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }
}
