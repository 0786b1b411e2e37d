/*
 * Builds one tagged guide layer for a GuidView and relays the view's inner guide callbacks to an
 * optional listener. The constructor registers this object with the view and creates the layer;
 * the with... methods fill the layer's two delegates and return this for chaining. build adds the
 * layer to the view, and show does the same and then calls attach on the guide. Each callback
 * passes the guide and view on to the listener.
 */
package app.guide.layer;

import aiven.guide.view.layer.GuidView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import guide.layer.GuideLayerBuilder;
import guide.layer.shape.RectHighlight;
import guide.layer.shape.ViewHighlight;

/**
 * description：管理一个蒙层，作用是完成绘制
 */
public class GuideBuilder  implements GuidView.OnInnerGuidClickListener {

    /**
     * 组件
     */
    @NonNull
    public GuidView view;
    /**
     * 蒙层
     */
    public GuideLayer layer;
    /**
     * 整体
     */
    @NonNull
    public  GuideLayerBuilder guide;
    /**
     * 蒙层监听
     */
    @Nullable public GuideLayerBuilder.LayerListener listener;

    /**
     * Registering with the view here means its callbacks reach this builder from the start. The
     * layer is also created here, so the null checks in the config methods only trip if the public
     * field is cleared later.
     */
    public GuideBuilder(GuidView view, GuideLayerBuilder guide, String tag){
        this.view = view;
        this.guide = guide;
        this.view.setOnInnerOnGuidClickListener(this);
        layer = new GuideLayer(tag);
    }

    public static GuideBuilder create(GuidView view,GuideLayerBuilder guide,String tag){
        return new GuideBuilder(view,guide,tag);
    }

    /**
     * A null provider is ignored, so any shape already on the layer stays. The provided shape goes
     * to the layer's full-overlay delegate through setListener.
     */
    private void  applyLayerConfig(GuideLayerBuilder.ShapeProvider  shapeProvider){
        if (layer == null){
            throw new RuntimeException("newLayer first,please!");
        }else{
            if (shapeProvider !=null){
                layer.setListener(shapeProvider.getShape());
            }
        }
    }


    public GuideBuilder  withFullLayer(GuideLayerBuilder.ShapeProvider<ViewHighlight> shapeProvider){
        applyLayerConfig(shapeProvider);
        return this;
    }

    public GuideBuilder  withHighlightLayer(GuideLayerBuilder.ShapeProvider<RectHighlight> shapeProvider){
        applyLayerConfig(shapeProvider);
        return this;
    }

    /**
     * tipBuilder is not null-checked. Its result goes to the layer's highlight delegate through
     * setShape.
     */
    public GuideBuilder withOption(GuideLayerBuilder.LayerProvider tipBuilder){

        if (layer == null){
            throw new RuntimeException("newLayer first,please!");
        }else{
            layer.setShape(tipBuilder.getLayer());
        }

        return this;
    }

    public GuideBuilder  setGuideListener(GuideLayerBuilder.LayerListener listenerLayerBuilder){
        this.listener = listenerLayerBuilder;
        return this;
    }


    /**
     * The layer is added to the view before attach is called. When guide is null, only the add
     * happens.
     */
    public void show() {
        //绑定组件
        build();
        //展示
        if (guide !=null){
            guide.attach();
        }
    }

    public GuideLayerBuilder build(){

        //将此蒙层添加给组件
        view.addGuideLayer(layer);
        return guide;
    }

    /**
     * With no listener set, the view is told not to show the layer.
     */
    @Override
    public boolean shouldShow() {

        if (listener !=null){
            return listener.shouldShow(guide);
        }
        return false;
    }

    @Override
    public void onShow(String tag) {
        if (listener !=null){
            listener.onShow(guide,view,tag);
        }
    }

    @Override
    public void onReset() {
        if (listener !=null){
            listener.onReset();
        }

    }

    @Override
    public void onDismiss(String tag) {

        if (listener !=null){
            listener.onDismiss(guide,view,tag);
        }
    }

}
