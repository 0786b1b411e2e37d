/*
 * Wraps the TipBuilder for the highlighted tip. It draws the tip against the rect passed in and
 * exposes the tip's own rect. Attach events are accepted but do nothing here.
 */
package app.guide.layer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import guide.layer.component.LayerComponent;
import guide.layer.tip.TipBuilder;

/**
 * description：高亮区域
 */
public class HighlightDelegate extends LayerComponent {
    public TipBuilder shape;

    @Override
    public void onActivityAttached(@Nullable Activity activity) {

    }

    @Override
    public void onFragmentAttached(@Nullable Fragment fragment) {

    }

    public void setShape(TipBuilder shape) {
        this.shape = shape;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, @Nullable RectF rectF, float xOffset,float yOffset) {
        // Nothing is drawn until setShape has been called with a non-null builder.
        if (shape != null) {
            shape.draw(canvas, paint, rectF, xOffset, yOffset);
        }
    }

    @Nullable
    public RectF getRect() {
        if (shape != null) {
            return shape.getRect();
        }
        return null;
    }
}
