/*
 * Extends TikTokController so that each progress update, after the base controller has handled it,
 * also moves the MiQuan fragment's own progress bar to the playback position; nothing is set while
 * the bar is null.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.fragment.MiQuanFragment;
import com.rendalio.misu.util.video.TikTokController;

public class MiQuanVideoController extends TikTokController {

    public final MiQuanFragment fragment;

    public MiQuanVideoController(MiQuanFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        if (MiQuanFragment.getProgressBar(fragment) != null) {
            MiQuanFragment.getProgressBar(fragment).setProgress(position);
        }
    }

}
