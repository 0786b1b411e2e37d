/*
 * Wraps the full-overlay HighlightShape and passes attach events, drawing and rect queries to it.
 * While no shape is set, each call does nothing or returns null or false.
 */
package app.guide.layer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import guide.layer.component.LayerComponent;
import guide.layer.shape.HighlightShape;

/**
 * description：整个蒙层委托类，负责绘制整个蒙层
 */
public class GuideLayerDelegate  extends LayerComponent {

    @Nullable
    public HighlightShape listener;

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        if (listener != null){
            listener.onActivityAttached(activity);
        }
    }

    @Override
    public void onFragmentAttached(@Nullable Fragment fragment) {
        if (listener != null){
            listener.onFragmentAttached(fragment);
        }
    }

    /**
     * The rectF argument is ignored here. The shape draws with the offsets alone.
     */
    @Override
    public void draw(Canvas canvas, Paint paint, @Nullable RectF rectF, float xOffset,float yOffset){
        if (listener != null){
            listener.draw(canvas, paint, xOffset, yOffset);
        }
    }
    @Nullable
    public RectF getRect(){
        if (listener != null){
            return listener.getRect();
        }
        return null;
    }

    /**
     * Layer visibility is taken from the shape's touchability.
     */
    public boolean isLayerVisible(){
      if (listener != null){
          return listener.isTouchable();
      }
      return false;
    }

    public void setListener(@NonNull HighlightShape listener) {
        this.listener = listener;
    }


}
