/*
 * Cuts a fixed-size hole whose position is measured from an edge of the overlay. Each draw
 * rebuilds rect from the alignment, the offsets, the size, and the shift and scale passed in as
 * the overlay's width and height. With no bitmap it clears a rounded rectangle; with a bitmap it
 * erases the bitmap's shape. The attach hooks scale the bitmap to width by height, so setSize and
 * the bitmap must be set before attach. The setters return this for chaining.
 */
package guide.layer.shape;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import guide.layer.GuideLayerBuilder;

/**
 * 相对屏幕进行定位的Rect View
 */
public class RectHighlight extends HighlightShape {

    public GuideLayerBuilder.HorizontalAlign horizontalAlign;
    public GuideLayerBuilder.VerticalAlign verticalAlign;
    public int width;
    public int height;
    /**
     * lastX and lastY keep the shift and scale from the previous draw; both start at 0.
     */
    public float lastX;
    public float lastY;

    public RectHighlight() {

        // Defaults measure the offsets from the top-left corner of the overlay.
        horizontalAlign = GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT;
        verticalAlign = GuideLayerBuilder.VerticalAlign.ALIGN_TOP;
    }

    public static RectHighlight create() {
        return new RectHighlight();
    }

    private void scaleBitmapToSize() {
        if (bitmap != null) {
            // createScaledBitmap rejects a width or height that is not positive, so setSize needs
            // positive values before attach when a bitmap is set; attaching again rescales the
            // already scaled bitmap.
            final Bitmap bitmap = Bitmap.createScaledBitmap(this.bitmap, width, height, true);
            if (bitmap != null && !bitmap.isRecycled()) {
                this.bitmap = bitmap;
            }
        }
    }

    public RectHighlight setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RectHighlight setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public RectHighlight setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /**
     * 设置镂空矩形图片
     */
    private void clearRoundRect(Canvas canvas, Paint paint) {
        if (rect == null) return;
        // CLEAR makes the covered mask pixels fully transparent, which opens the hole; the
        // xfermode is then reset so later drawing with the same paint blends normally.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(null);
    }

    public RectHighlight setHorizontalAlign(@NonNull GuideLayerBuilder.HorizontalAlign align) {
        this.horizontalAlign = align;
        return this;
    }

    public RectHighlight setVerticalAlign(@NonNull GuideLayerBuilder.VerticalAlign align) {
        this.verticalAlign = align;
        return this;
    }

    public RectHighlight setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public RectHighlight setBitmapResource(@NonNull Context context, @DrawableRes int resource) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        return this;
    }

    public RectHighlight setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public RectHighlight setTouchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        scaleBitmapToSize();
    }

    @Override
    public void onFragmentAttached(@Nullable Fragment fragment) {
        scaleBitmapToSize();
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float shift, float scale) {
        // updateRect runs before lastX and lastY are overwritten, so it compares the new shift and
        // scale against the previous draw.
        updateRect(shift, scale);
        lastY = scale;
        lastX = shift;
        if (bitmap == null) {
            clearRoundRect(canvas, paint);
        } else {
            drawBitmapHole(canvas, paint);
        }
    }

    private void updateRect(float shift, float scale) {
        // Before the first rect exists, it is built only when shift or scale differ from the
        // stored values (initially 0). Once rect is non-null the condition is always true, so rect
        // is rebuilt on every draw.
        if (rect != null || scale != lastY || shift != lastX) {
            // Example: ALIGN_RIGHT, shift 1080, offsetX 20, width 200 gives x 860, so the hole
            // spans 860 to 1060 and sits 20px from the right edge.
            float x = horizontalAlign == GuideLayerBuilder.HorizontalAlign.ALIGN_RIGHT ? (shift - offsetX - width) : offsetX;
            // Example: ALIGN_BOTTOM, scale 1920, offsetY 40, height 100 gives y 1780, bottom 1880;
            // with ALIGN_TOP the offset is measured from 0.
            float y = verticalAlign == GuideLayerBuilder.VerticalAlign.ALIGN_BOTTOM ? (scale - offsetY - height) : offsetY;
            rect = new RectF(x, y, x + width, y + height);
        }
    }

    private void drawBitmapHole(Canvas canvas, Paint paint) {
        if (rect == null) return;
        // DST_OUT removes mask pixels wherever the bitmap is opaque, so the hole takes the
        // bitmap's alpha shape. The bitmap is drawn at its own size from rect's top-left, which is
        // why it is scaled to width by height on attach.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
        paint.setXfermode(null);
    }
}
