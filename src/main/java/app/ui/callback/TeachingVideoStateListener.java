/*
 * Watches the teaching video's play state. When the state reaches 3, it logs the video's width and
 * height through the player library's debug logger, and every other state is ignored.
 */
package app.ui.callback;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.rendalio.misu.fragment.TeachingFragment;

public class TeachingVideoStateListener implements VideoView.OnStateChangeListener {
    public final TeachingFragment fragment;

    public TeachingVideoStateListener(TeachingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // do nothing
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3:
                // getVideoSize returns the width at index 0 and the height at index 1.
                int[] videoSize = fragment.player.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
                break;
        }
    }
}
