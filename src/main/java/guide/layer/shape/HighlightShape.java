/*
 * Base class for the holes cut into the guide mask. It holds the touchable flag, the offsets, the
 * corner radius, an optional bitmap that shapes the hole, and the rectangle. Subclasses compute
 * that rectangle inside draw. The attach hooks do nothing here, and subclasses override them to
 * resolve views or scale bitmaps before drawing.
 */
package guide.layer.shape;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class HighlightShape {

    public boolean touchable;
    public float offsetX;
    public float offsetY;
    @Nullable
    public RectF rect;
    @Nullable
    public Bitmap bitmap;
    public float radius;

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getRadius() {
        return radius;
    }

    @Nullable
    public RectF getRect() {
        return rect;
    }

    public boolean isTouchable() {
        return touchable;
    }

    /**
     * In RectHighlight and ViewHighlight, shift and scale are compared against the last values
     * seen, and RectHighlight uses them as the overlay's width and height.
     */
    public abstract void draw(Canvas canvas, Paint paint, float shift, float scale);

    public void onActivityAttached(@Nullable Activity activity) {
        // nothing
    }

    public void onFragmentAttached(@Nullable Fragment fragment) {
        // nothing
    }
}
