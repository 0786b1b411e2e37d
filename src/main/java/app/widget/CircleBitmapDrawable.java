/*
 * Draws a bitmap as a circle with an optional stroked ring around it, inside a square of side
 * size. initPaints stretches the bitmap to size by size, wraps it in a clamped BitmapShader and
 * sets up the paints; draw then fills a circle with that shader and strokes the ring outside it.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {
    /**
     * Must be non-null when initPaints runs, because its width and height are read before the null
     * and recycled check.
     */
    public Bitmap bitmap;
    /**
     * Created once in initPaints and kept, so a later change to borderWidth does not change its
     * stroke width.
     */
    public Paint borderPaint = null;
    /**
     * Stroke width in pixels; it also shrinks the image circle's radius, and zero skips drawing
     * the ring.
     */
    public int borderWidth;
    /**
     * Side of the square in pixels; zero means take the bitmap's width.
     */
    public int size = 0;
    /**
     * Static, so every instance shares it: setAlpha and setColorFilter reach all instances, and
     * draw first puts back the instance's own shader.
     */
    public static Paint shaderPaint = null;
    /**
     * Stays null when the bitmap was null or recycled at initPaints time.
     */
    private Shader shader = null;

    public CircleBitmapDrawable(Bitmap bitmap, int size, int borderWidth) {
        this.bitmap = bitmap;
        this.size = size;
        this.borderWidth = borderWidth;
        initPaints();
    }

    public void initPaints() {
        // 初始化这是图片绘制工作
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        if (this.size == 0) {
            this.size = width;
        }
        int wholeSize = this.size;
        Matrix matrix = new Matrix();
        // Separate x and y scales stretch the bitmap to a square rather than crop it: 200x100 with
        // size 100 gives scales 0.5 and 1.0.
        float scale1 = ((float) wholeSize) / ((float) width);
        float scale2 = ((float) wholeSize) / ((float) height);
        matrix.postScale(scale1, scale2);
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            Bitmap tempBitmap = Bitmap.createBitmap(this.bitmap, 0, 0, width, height, matrix, true);
            // CLAMP repeats edge pixels outside the bitmap, but the circle lies within the size by
            // size image, so it never reaches them.
            Shader shader = new BitmapShader(tempBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The shared paint's SCREEN mode and anti-aliasing are set only by whichever instance
            // creates it first.
            if (shaderPaint == null) {
                shaderPaint = new Paint();
                shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                shaderPaint.setAntiAlias(true);
            }
            this.shader = shader;
            shaderPaint.setShader(shader);
            if (this.borderPaint == null) {
                this.borderPaint = new Paint();
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setStrokeWidth(this.borderWidth);
                this.borderPaint.setColor(Color.parseColor("#FFE69B"));
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Paint paint = shaderPaint;
        if (paint != null) {
            paint.setShader(this.shader);
            // Radius is size/2 minus borderWidth, so the image stays inside the ring; size 100
            // with border 4 gives an image radius of 46.
            canvas.drawCircle(this.size / 2f, this.size / 2f, this.size / 2f - this.borderWidth, paint);
            // After the first draw the shared paint stays in DST_OVER, so every later draw by any
            // instance uses DST_OVER instead of SCREEN.
            shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            if (this.borderWidth != 0) {
                this.borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                // A stroke is centred on its path, so radius size/2 - border/2 puts the ring
                // between the image edge and the square's edge: size 100, border 4 gives radius
                // 48, covering 46 to 50.
                canvas.drawCircle(this.size / 2f, this.size / 2f, this.size / 2f - this.borderWidth / 2f, this.borderPaint);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        shaderPaint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter cf) {
        shaderPaint.setColorFilter(cf);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Corners outside the circle are left undrawn, hence translucent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Needs borderPaint, which initPaints creates only when the bitmap was usable; invalidateSelf
     * asks the host to redraw with the new color.
     */
    public void setBorderColor(int color) {
        this.borderPaint.setColor(color);
        invalidateSelf();
    }
}
