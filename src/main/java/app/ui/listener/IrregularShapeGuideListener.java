/*
 * Listens to one guide layer in testActivity and always allows it to show. It pops a short toast
 * when the layer appears and a different one when it is dismissed. Both toasts use the activity's
 * application context instead of the activity itself.
 */
package app.ui.listener;

import aiven.guide.view.layer.GuidView;

import android.widget.Toast;

import guide.layer.GuideLayerBuilder;

import com.rendalio.misu.activity.testActivity;

/**
 * 不规则图片的裁剪引导说明区域
 */
public class IrregularShapeGuideListener extends GuideLayerBuilder.LayerListener {
    public final testActivity activity;
    public IrregularShapeGuideListener(testActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldShow(GuideLayerBuilder builder) {
        // Always true, so this listener never stops the layer from showing.
        return true;
    }

    @Override
    public void onShow(GuideLayerBuilder builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了不规则图形镂空区域", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss(GuideLayerBuilder builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了不规则图形图片说明区域", Toast.LENGTH_SHORT).show();
    }
}
