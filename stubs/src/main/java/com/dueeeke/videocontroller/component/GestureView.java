/*
 * Stand-in for DKVideoPlayer's GestureView: while a swipe seeks, shows the position it will seek
 * to against the length.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.rendalio.misu.R;

public class GestureView extends FrameLayout implements IControlComponent {

    private final TextView mPosition;

    public GestureView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dk_gesture_view, this, true);
        mPosition = findViewById(R.id.dk_slide_position);
    }

    /**
     * The library's view also shows brightness and volume changes; this one only shows the seek
     * position.
     */
    public void onPositionChange(int slidePosition, int duration) {
        mPosition.setText(VodControlView.stringForTime(slidePosition) + "/" + VodControlView.stringForTime(duration));
        mPosition.setVisibility(VISIBLE);
    }

    public void onStopSlide() {
        mPosition.setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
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
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
