/*
 * Stand-in for DKVideoPlayer's IControlComponent: a view placed in a controller, told of the
 * controls being shown or hidden, of play states and of the playing position (ms).
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible);

    void onPlayStateChanged(int playState);

    void setProgress(int duration, int position);
}
