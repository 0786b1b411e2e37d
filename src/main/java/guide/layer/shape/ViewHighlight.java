/*
 * Cuts a hole that follows a target view on screen. On attach, if no view was given, targetViewId
 * is looked up in the activity or in the fragment's view. Each draw reads the view's window
 * location, applies the offsets and grows the rectangle by padding on all sides. It then rescales
 * the bitmap to that rectangle and either clears a rounded rectangle or erases the bitmap's shape.
 * While no target view has been found, rect stays null and nothing is cut.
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
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 支持高亮View的矩形显示,（矩形大小根据传入view的大小自适应）
 */
public class ViewHighlight extends HighlightShape {
    @Nullable
    public View targetView;
    /**
     * An id of 0 means no id; both attach hooks skip the lookup in that case.
     */
    @IdRes
    public int targetViewId;
    public float padding;
    public float lastX;
    public float lastY;

    public ViewHighlight() {
    }

    public static ViewHighlight create() {
        return new ViewHighlight();
    }

    private void scaleBitmapToRect() {
        if (bitmap != null) {
            // The bitmap is rescaled on every rect rebuild, so it always matches the rounded rect
            // size, for example 216 by 66 for a 200 by 50 view with padding 8. The padded rect
            // must be at least one pixel in each direction when a bitmap is set, because
            // createScaledBitmap rejects sizes that are not positive.
            final Bitmap bitmap = Bitmap.createScaledBitmap(this.bitmap, Math.round(rect.width()), Math.round(rect.height()), true);
            if (bitmap != null && !bitmap.isRecycled()) {
                this.bitmap = bitmap;
            }
        }
    }

    public ViewHighlight setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public ViewHighlight setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public ViewHighlight setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public ViewHighlight setPadding(float padding) {
        this.padding = padding;
        return this;
    }

    /**
     * 设置镂空矩形图片
     */
    private void clearRoundRect(Canvas canvas, Paint paint) {
        if (rect == null) return;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(null);
    }

    public ViewHighlight setTargetViewId(@IdRes int targetViewId) {
        this.targetViewId = targetViewId;
        return this;
    }

    public ViewHighlight setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ViewHighlight setBitmapResource(@NonNull Context context, @DrawableRes int resource) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        return this;
    }

    public ViewHighlight setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ViewHighlight setTouchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        // A view set through setTargetView takes priority; the id is only resolved when no view is
        // set yet.
        if (targetView == null && this.targetViewId != 0) {
            targetView = activity.findViewById(targetViewId);
        }
    }

    @Override
    public void onFragmentAttached(@Nullable Fragment fragment) {
        // If the fragment has no view yet, targetView stays null and later draws cut no hole until
        // a view is found.
        if (targetView == null && this.targetViewId != 0 && fragment.getView() != null) {
            targetView = fragment.getView().findViewById(targetViewId);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float shift, float scale) {
        // shift and scale do not enter the rect maths here; they only decide, against lastX and
        // lastY, whether the rect is rebuilt.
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
        // Once rect exists this is always true, so the rect follows the view's current position on
        // each draw.
        if (rect != null || scale != lastY || shift != lastX) {
            if (targetView != null) {
                int[] location = new int[2];
                targetView.getLocationInWindow(location);
                // Example: view at window location (100, 300), size 200 by 50, no offset, padding
                // 8 gives rect (92, 292) to (308, 358).
                float x = location[0] + offsetX - padding;
                float y = location[1] + offsetY - padding;

                float width = targetView.getWidth() + (padding * 2);
                float height = targetView.getHeight() + (padding * 2);

                rect = new RectF(x, y, x + width, y + height);

                scaleBitmapToRect();
            }
        }
    }

    private void drawBitmapHole(Canvas canvas, Paint paint) {
        if (rect == null) return;
        // DST_OUT erases the mask where the bitmap is opaque, giving a hole with the bitmap's
        // shape positioned at rect's top-left.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
        paint.setXfermode(null);
    }

}
