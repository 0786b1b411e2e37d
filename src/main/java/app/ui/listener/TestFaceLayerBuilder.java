/*
 * Supplies a tip image layer for a guide in testActivity, building a new TipBuilder from
 * R.mipmap.test_face on every getLayer call. Unlike the music-icon layers, it anchors to the
 * bottom instead of the top and uses a non-square size. Its dp values are converted to pixels for
 * the current screen density.
 */
package app.ui.listener;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class TestFaceLayerBuilder implements GuideLayerBuilder.LayerProvider {

    public final testActivity activity;
    public TestFaceLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public TipBuilder getLayer() {
        // Bottom-aligned image of 151 by 97 with offsets -20 and 0. Every number except the 0 goes
        // through DensityUtil.dpToPx.
        return TipBuilder.create(activity.getApplicationContext())
                .setBitmapResource(R.mipmap.test_face)
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT, GuideLayerBuilder.VerticalAlign.ALIGN_BOTTOM)
                .setSize(DensityUtil.dpToPx(activity.getApplicationContext(),151.0F),DensityUtil.dpToPx(activity.getApplicationContext(),97.0F))
                .setOffset(DensityUtil.dpToPx(activity.getApplicationContext(),-20.0F),0.0F);
    }
}
