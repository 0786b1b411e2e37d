/*
 * Reacts to a video view's play state for the MiQuan fragment. The given layout is hidden once
 * playback starts or fails. On start, the fragment's progress bar is sized to the video duration
 * before the controller begins its progress updates.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.rendalio.misu.fragment.MiQuanFragment;

public class MiQuanVideoStateListener implements VideoView.OnStateChangeListener {

    public final MiQuanFragment fragment;
    public final LinearLayout layout;

    public MiQuanVideoStateListener(MiQuanFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            layout.setVisibility(View.GONE);
            // The bar's maximum is set before startProgress so that the positions it later
            // receives fall within range.
            MiQuanFragment.getProgressBar(fragment).setMax((int) MiQuanFragment.getVideoView(fragment).getDuration());
            MiQuanFragment.getController(fragment).startProgress();
        } else if (playState == VideoView.STATE_ERROR) {
            layout.setVisibility(View.GONE);
        }
    }

}
