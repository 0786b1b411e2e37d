/*
 * Control component laid over a video page: the controller calls attach to hand it a
 * ControlWrapper and onPlayStateChanged on each state change. The view holds a centred play icon,
 * hidden at first, and sends its own taps to TikTokClickListener. The static getters hand out the
 * wrapper and the icon by view.
 */
package com.rendalio.misu.util.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import app.video.cache.TikTokClickListener;

/**
 * Overlay of a MiQuan video page: a tap toggles play and pause, and a play button shows while the
 * video is paused.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Null until the controller calls attach.
     */
    private ControlWrapper controlWrapper;
    private final ImageView playButton;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setVisibility(GONE);
        // Centred in the frame and GONE, so it takes no space until a pause shows it.
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new TikTokClickListener(this));
    }

    public static ControlWrapper getControlWrapper(TikTokView view) {
        return view.controlWrapper;
    }

    public static ImageView getPlayButton(TikTokView view) {
        return view.playButton;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle and preparing hide the icon just as playing does, so a page still loading shows no
        // play button; any state not listed leaves the icon as it is.
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
                playButton.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                playButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty: the overlay has no progress display.
     */
    @Override
    public void setProgress(int duration, int position) {
    }
}
