/*
 * Stand-in for DKVideoPlayer's ControlWrapper: what a control component may do with the player
 * and its controller.
 */
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {

    private final VideoView<?> mPlayer;
    private final BaseVideoController mController;

    public ControlWrapper(VideoView<?> player, BaseVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void togglePlay() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public void seekTo(long position) {
        mPlayer.seekTo(position);
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void toggleShowState() {
        mController.toggleShowState();
    }
}
