/*
 * Listens to one guide layer in testActivity and always lets it show. It shows a short toast on
 * the application context when the layer appears and a different one when it is dismissed. The
 * texts are the same as MusicIconGuideListener's.
 */
package app.ui.listener;

import aiven.guide.view.layer.GuidView;

import android.widget.Toast;

import guide.layer.GuideLayerBuilder;

import com.rendalio.misu.activity.testActivity;

public class MusicIconPromptListener extends GuideLayerBuilder.LayerListener {
    public final testActivity activity;
    public MusicIconPromptListener(testActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldShow(GuideLayerBuilder builder) {
        return true;
    }

    @Override
    public void onShow(GuideLayerBuilder builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了紫色音乐图标裁剪区域", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss(GuideLayerBuilder builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了紫色音乐图标介绍图片区域", Toast.LENGTH_SHORT).show();
    }
}
