/*
 * Toggles play and pause of a TikTokView on click and, when playback ends up paused, shows the
 * play button; the control wrapper is re-read and null-checked before each use.
 */
package app.video.cache;

import android.view.View;

import com.rendalio.misu.util.video.TikTokView;

public class TikTokClickListener implements View.OnClickListener {

    public final TikTokView video;

    public TikTokClickListener(TikTokView video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (TikTokView.getControlWrapper(video) != null) {
            TikTokView.getControlWrapper(video).togglePlay();
        }
        // Paused after the toggle means this click paused playback, so the play button is shown;
        // nothing here hides it again.
        if (TikTokView.getControlWrapper(video) != null && !TikTokView.getControlWrapper(video).isPlaying()) {
            TikTokView.getPlayButton(video).setVisibility(View.VISIBLE);
        }
    }
}
