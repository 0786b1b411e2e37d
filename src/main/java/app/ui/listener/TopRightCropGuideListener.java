/*
 * Listens to one guide layer in testActivity and always lets it show. Nothing happens when the
 * layer appears. A short toast on the application context is shown only when the layer is
 * dismissed.
 */
package app.ui.listener;

import aiven.guide.view.layer.GuidView;

import android.widget.Toast;

import guide.layer.GuideLayerBuilder;

import com.rendalio.misu.activity.testActivity;

public class TopRightCropGuideListener extends GuideLayerBuilder.LayerListener {
    public final testActivity activity;
    public TopRightCropGuideListener(testActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldShow(GuideLayerBuilder builder) {
        return true;
    }

    /**
     * Left empty, so showing the layer produces no toast; only dismissal does.
     */
    @Override
    public void onShow(GuideLayerBuilder builder, GuidView guideLayer, String layerId) {

    }

    @Override
    public void onDismiss(GuideLayerBuilder builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了右上角裁剪区域的说明图片引导", Toast.LENGTH_SHORT).show();
    }
}
