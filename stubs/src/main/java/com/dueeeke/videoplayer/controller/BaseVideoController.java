/*
 * Stand-in for DKVideoPlayer's BaseVideoController: the layer over a VideoView holding the control
 * components; it passes them play states, shows and hides them (hiding 4 s after showing), and
 * while progress runs gives them the position about once a second.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    private final List<IControlComponent> mComponents = new ArrayList<>();
    private boolean mShowing;
    private boolean mProgressRunning;

    private final Runnable mFadeOut = this::hide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = (int) mControlWrapper.getCurrentPosition();
            setProgress((int) mControlWrapper.getDuration(), position);
            // This reposts itself whether or not the player is playing, and the delay ignores
            // playback speed, unlike DKVideoPlayer, which stops the loop once playback stops and
            // divides the delay by the speed. Here only stopProgress ends it, and setPlayState
            // calls that for any state other than playing, buffering or buffered. The delay still
            // lands on the next whole second: at position 2300 ms it waits 1000 - 300 = 700 ms.
            postDelayed(this, 1000 - position % 1000);
        }
    };

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(VideoView<?> player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mComponents) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mComponents.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            if (component.getView() != null) {
                // Components added first stay on top.
                addView(component.getView(), 0);
            }
        }
    }

    /** A private component lives in its own layout: it hears the player but its view stays where it is. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (!isPrivate) {
            addControlComponent(component);
            return;
        }
        mComponents.add(component);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
        if (playState != VideoView.STATE_PLAYING && playState != VideoView.STATE_BUFFERING
                && playState != VideoView.STATE_BUFFERED) {
            stopProgress();
        }
    }

    public void startProgress() {
        if (!mProgressRunning && mControlWrapper != null) {
            mProgressRunning = true;
            post(mShowProgress);
        }
    }

    public void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    protected void setProgress(int duration, int position) {
        for (IControlComponent component : mComponents) {
            component.setProgress(duration, position);
        }
    }

    public void toggleShowState() {
        if (mShowing) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        mShowing = true;
        for (IControlComponent component : mComponents) {
            component.onVisibilityChanged(true);
        }
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, 4000);
    }

    public void hide() {
        mShowing = false;
        removeCallbacks(mFadeOut);
        for (IControlComponent component : mComponents) {
            component.onVisibilityChanged(false);
        }
    }
}
