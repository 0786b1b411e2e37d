/*
 * Places a tip bitmap next to a highlight rectangle. draw does nothing until both a highlight
 * rectangle and a bitmap are present. On the first draw that has both, it computes rect once from
 * the alignment, the size and the offsets, measured from the highlight. On every draw it rescales
 * the bitmap to width by height if it differs by more than a pixel, then draws it. Because rect is
 * cached, the tip keeps its first position even if the highlight later moves.
 */
package guide.layer.tip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import guide.layer.GuideLayerBuilder;

public class TipBuilder {

    public Bitmap bitmap;
    public RectF rect;
    public int width;
    public int height;
    public float offsetX;
    public float offsetY;
    /**
     * The defaults put the tip below and to the right of the highlight.
     */
    public GuideLayerBuilder.HorizontalAlign horizontalAlign = GuideLayerBuilder.HorizontalAlign.ALIGN_RIGHT;
    public GuideLayerBuilder.VerticalAlign verticalAlign = GuideLayerBuilder.VerticalAlign.ALIGN_BOTTOM;
    public Context context;

    public static TipBuilder create(@NonNull Context context) {
        return new TipBuilder(context);
    }

    public TipBuilder(@NonNull Context context) {
        this.context = context;
    }

    private void scaleBitmap() {
        // The one-pixel tolerance avoids rescaling on each draw; after one rescale the sizes match
        // and later draws skip this. setSize must give positive values before the first draw,
        // because createScaledBitmap rejects a zero width or height.
        if (bitmap != null &&
                (Math.abs(bitmap.getWidth() - width) > 1 ||
                        Math.abs(bitmap.getHeight() - height) > 1)) {
            bitmap = Bitmap.createScaledBitmap(this.bitmap, width, height, true);
        }
    }

    public TipBuilder setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public TipBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public TipBuilder setAlign(GuideLayerBuilder.HorizontalAlign horizontalAlign, GuideLayerBuilder.VerticalAlign verticalAlign) {
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        return this;
    }

    public TipBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public TipBuilder setBitmapResource(@DrawableRes int drawableResourceId) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResourceId);
        return this;
    }


    /**
     * shift and scale are not used; placement depends only on the highlight rect.
     */
    public void draw(Canvas canvas, Paint paint, @Nullable RectF highLightRect, float shift, float scale) {
        if (highLightRect == null) return;
        if (bitmap == null) return;

        if (rect == null) {
            updateRect(highLightRect);
        }

        scaleBitmap();
        canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
    }

    private void updateRect(@NonNull RectF highLightRect) {
        // ALIGN_LEFT puts the tip's right edge offsetX left of the highlight: highlight left 300,
        // width 120, offsetX 10 gives x 170, right 290; otherwise x starts offsetX past the
        // highlight's right edge.
        float x = horizontalAlign == GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT ? (highLightRect.left - width - offsetX) : (highLightRect.right + offsetX);
        // ALIGN_TOP ends the tip offsetY above the highlight top; otherwise it starts offsetY
        // below the highlight bottom.
        float y = verticalAlign == GuideLayerBuilder.VerticalAlign.ALIGN_TOP ? (highLightRect.top - height - offsetY) : (highLightRect.bottom + offsetY);
        rect = new RectF(x, y, x + width, y + height);
    }

    /**
     * Null until a draw has run with both a highlight rect and a bitmap.
     */
    public RectF getRect() {
        return rect;
    }
}
