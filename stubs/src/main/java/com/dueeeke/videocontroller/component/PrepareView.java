/*
 * Stand-in for DKVideoPlayer's PrepareView: before playback shows the cover image (id thumb) and a
 * start button, then a spinner while the video loads; it goes away once the video plays.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.rendalio.misu.R;

public class PrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final View mStartPlay;
    private final View mLoading;

    public PrepareView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dk_prepare_view, this, true);
        mStartPlay = findViewById(R.id.dk_start_play);
        mLoading = findViewById(R.id.dk_loading);
        mStartPlay.setOnClickListener(v -> mControlWrapper.start());
    }

    /**
     * A click anywhere on the view starts playback, not just on the start button.
     */
    public void setClickStart() {
        setOnClickListener(v -> mControlWrapper.start());
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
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
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING
                || playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
        mStartPlay.setVisibility(playState == VideoView.STATE_PREPARING ? GONE : VISIBLE);
        mLoading.setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
