/*
 * Holds one tagged overlay as two delegates: layerDelegate for the full overlay shape and
 * highlightDelegate for the tip. Setters route to the matching delegate, and hit tests read each
 * delegate's rect. draw picks one delegate by its full flag, and activity or fragment attach
 * events go to both.
 */
package app.guide.layer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import guide.layer.shape.HighlightShape;
import guide.layer.tip.TipBuilder;

/**
 * description：蒙层，管理draw，ontouch事件
 */
public class  GuideLayer{
    @NonNull
    public GuideLayerDelegate layerDelegate = new GuideLayerDelegate();
    @NonNull
    public HighlightDelegate highlightDelegate = new HighlightDelegate();

    public @NonNull String tag;

    public GuideLayer(String tag){
        this.tag =tag;
    }

    public void setListener(HighlightShape listener){
        layerDelegate.setListener(listener);
    }
    public void setShape(TipBuilder shape){
        highlightDelegate.setShape(shape);
    }


    /**
     * True only when the full-layer shape gives a non-null rect that contains the point. If no
     * shape is set, the result is false.
     */
    public boolean isPointInLayer(float x,float y){

        if (layerDelegate !=null && layerDelegate.getRect() != null && layerDelegate.getRect().contains(x,y)){
            return true;
        }
        return false;

    }
    /**
     * Visibility comes from the full-layer shape's isTouchable, and is false when no shape is set.
     */
    public boolean isLayerVisible(){
        if (layerDelegate !=null ){
            return layerDelegate.isLayerVisible();
        }
        return false;
    }
    public boolean isPointInHighlight(float x,float y){

        if (highlightDelegate !=null && highlightDelegate.getRect() != null && highlightDelegate.getRect().contains(x,y)){
            return true;
        }
        return false;

    }

    /**
     * 分别绘制两种视图
     */
    public void  draw(Canvas canvas, Paint paint,boolean full,float xOffset,float yOffset){
        if (full){
            layerDelegate.draw(canvas,paint,null,xOffset,yOffset);
        }else {
            // The tip is drawn against the full-layer shape's rect. That rect is null while no
            // full-layer shape has been set.
            highlightDelegate.draw(canvas,paint,layerDelegate.getRect(),xOffset,yOffset);
        }
    }


    /**
     * A null activity is still passed to both delegates.
     */
    public void onActivity(@Nullable Activity activity) {
        if (layerDelegate != null) {
            layerDelegate.onActivityAttached(activity);
        }
        if (highlightDelegate != null) {
            highlightDelegate.onActivityAttached(activity);
        }
    }

    public void onFragment(@Nullable Fragment fragment) {
        if (layerDelegate != null) {
            layerDelegate.onFragmentAttached(fragment);
        }
        if (highlightDelegate != null) {
            highlightDelegate.onFragmentAttached(fragment);
        }
    }

    @NonNull
    public String getTag() {
        return tag;
    }


}
