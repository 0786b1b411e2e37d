/*
 * Stand-in for DKVideoPlayer's VodControlView: while the controls show, a bottom bar with
 * play/pause, the position, a seek bar and the length; while they are hidden, optionally a thin
 * progress line along the bottom.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.rendalio.misu.R;

import java.util.Locale;

public class VodControlView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final View mBottomContainer;
    private final ImageView mPlayButton;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mSeekBar;
    private final ProgressBar mBottomProgress;
    private boolean mShowBottomProgress;
    private boolean mShowing;
    private boolean mInPlayback;

    public VodControlView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dk_vod_control_view, this, true);
        mBottomContainer = findViewById(R.id.dk_bottom_container);
        mPlayButton = findViewById(R.id.dk_iv_play);
        mCurrTime = findViewById(R.id.dk_curr_time);
        mTotalTime = findViewById(R.id.dk_total_time);
        mSeekBar = findViewById(R.id.dk_seek_bar);
        mBottomProgress = findViewById(R.id.dk_bottom_progress);
        mPlayButton.setOnClickListener(v -> mControlWrapper.togglePlay());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mCurrTime.setText(stringForTime(progress));
                }
            }

            // Empty here, while the library's view stops the progress updates and the hide timer
            // while the thumb is dragged; in this stub both keep running, and only the isPressed
            // check in setProgress keeps the thumb from jumping.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mControlWrapper.seekTo(seekBar.getProgress());
            }
        });
        update();
    }

    public void showBottomProgress(boolean isShow) {
        mShowBottomProgress = isShow;
        update();
    }

    private void update() {
        mBottomContainer.setVisibility(mInPlayback && mShowing ? VISIBLE : GONE);
        mBottomProgress.setVisibility(mInPlayback && !mShowing && mShowBottomProgress ? VISIBLE : GONE);
    }

    static String stringForTime(int timeMs) {
        int seconds = timeMs / 1000;
        return seconds >= 3600
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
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
        mShowing = isVisible;
        update();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mInPlayback = playState != VideoView.STATE_IDLE && playState != VideoView.STATE_PREPARING
                && playState != VideoView.STATE_ERROR && playState != VideoView.STATE_PLAYBACK_COMPLETED;
        mPlayButton.setImageResource(playState == VideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (playState == VideoView.STATE_PLAYING) {
            mControlWrapper.startProgress();
        }
        update();
    }

    @Override
    public void setProgress(int duration, int position) {
        mSeekBar.setMax(duration);
        mBottomProgress.setMax(duration);
        if (!mSeekBar.isPressed()) {
            mSeekBar.setProgress(position);
        }
        mBottomProgress.setProgress(position);
        mCurrTime.setText(stringForTime(position));
        mTotalTime.setText(stringForTime(duration));
    }
}
