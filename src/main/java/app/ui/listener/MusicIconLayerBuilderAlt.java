/*
 * Builds the same tip layer as MusicIconLayerBuilder: the same image, left-and-top alignment and
 * 120 by 120 size, converted from dp through DensityUtil with the application context.
 */
package app.ui.listener;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

/**
 * 紫色音乐图标介绍提示图片的引导
 */
public class MusicIconLayerBuilderAlt implements GuideLayerBuilder.LayerProvider {
    public final testActivity activity;
    public MusicIconLayerBuilderAlt(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public TipBuilder getLayer() {
        // The x offset of -100 is converted like the size. The y offset of 0 is passed raw, which
        // gives the same result as converting it, since zero dp is zero pixels.
        return TipBuilder.create(activity.getApplicationContext())
                .setBitmapResource(R.mipmap.test_face_music)//使用图片作为镂空区域介绍
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT, GuideLayerBuilder.VerticalAlign.ALIGN_TOP)//设置对齐方式
                .setSize(DensityUtil.dpToPx(activity.getApplicationContext(),120.0F),DensityUtil.dpToPx(activity.getApplicationContext(),120.0F))
                .setOffset(DensityUtil.dpToPx(activity.getApplicationContext(),-100.0F),0.0F);
    }
}
