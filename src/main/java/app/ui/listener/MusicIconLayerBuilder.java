/*
 * Supplies the tip image layer for a guide in testActivity. Each getLayer call builds a new
 * TipBuilder that shows R.mipmap.test_face_music aligned to the left and top. The sizes and
 * offsets are written in dp and converted to pixels, so the tip keeps the same physical size on
 * screens of any density.
 */
package app.ui.listener;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class MusicIconLayerBuilder implements GuideLayerBuilder.LayerProvider {
    public final testActivity activity;
    public MusicIconLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is cached; each call builds the tip from scratch.
     */
    @Override
    public TipBuilder getLayer() {
        // The image is 120 by 120 with offsets -100 and 0. Every number except the 0 goes through
        // DensityUtil.dpToPx with the application context.
        return TipBuilder.create(activity.getApplicationContext())
                .setBitmapResource(R.mipmap.test_face_music)
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT, GuideLayerBuilder.VerticalAlign.ALIGN_TOP)
                .setSize(DensityUtil.dpToPx(activity.getApplicationContext(),120.0F),DensityUtil.dpToPx(activity.getApplicationContext(),120.0F))
                .setOffset(DensityUtil.dpToPx(activity.getApplicationContext(),-100.0F),0.0F);
    }
}
