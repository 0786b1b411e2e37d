/*
 * Smooth scroller for an AutoScrollLayoutManager that takes its scroll direction from that manager
 * and moves at a fixed, slow pace.
 */
package app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.rendalio.misu.widget.AutoScrollLayoutManager;

public class AutoScrollSmoothScroller extends LinearSmoothScroller {
    public final AutoScrollLayoutManager layoutManager;

    public AutoScrollSmoothScroller(AutoScrollLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    @Nullable
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Direction comes from the layout manager, so this scroller follows whatever vector the
        // manager reports for the target.
        return this.layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at density 2.0 this is 10 ms, so 100 px take about one second,
        // far slower than the default LinearSmoothScroller speed.
        return 20.0F / displayMetrics.density;
    }
}
