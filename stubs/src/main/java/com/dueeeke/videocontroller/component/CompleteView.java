/*
 * Stand-in for DKVideoPlayer's CompleteView: when the video has ended, a replay button that plays
 * it again from the start.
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

public class CompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public CompleteView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dk_complete_view, this, true);
        // The replay button calls start here, unlike DKVideoPlayer's CompleteView, which calls
        // replay(true) so that playback restarts from a reset position.
        findViewById(R.id.dk_replay).setOnClickListener(v -> mControlWrapper.start());
        setVisibility(GONE);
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
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
