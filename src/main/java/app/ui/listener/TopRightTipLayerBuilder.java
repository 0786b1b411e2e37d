/*
 * Supplies a touchable rectangular highlight for a guide in testActivity. It is anchored to the
 * top-right corner and rebuilt on each getShape call. Its sizes are converted from dp to pixels,
 * and the vertical offset also counts the status bar.
 */
package app.ui.listener;

import guide.layer.GuideLayerBuilder;
import guide.layer.shape.RectHighlight;
import common.util.DensityUtil;

import com.rendalio.misu.activity.testActivity;

public class TopRightTipLayerBuilder implements GuideLayerBuilder.ShapeProvider<RectHighlight> {

    public final testActivity activity;
    public TopRightTipLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    /**
     * Worked example for the y offset: with a 72 px status bar and a density of 3, the offset is
     * 72 + 12 = 84 px. The radius is half the 48 dp side of the square.
     */
    @Override
    public RectHighlight getShape() {
        // Right- and top-aligned. Takes DensityUtil.getStatusBarHeight plus a converted 4, alongside converted 14,
        // 48 by 48 and 24.
        return RectHighlight.create()
                .setHorizontalAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_RIGHT)
                .setVerticalAlign(GuideLayerBuilder.VerticalAlign.ALIGN_TOP)
                .setTouchable(true).setOffsetX(DensityUtil.dpToPx(activity.getApplicationContext(),14.0F)).setOffsetY(DensityUtil.getStatusBarHeight(activity.getApplicationContext())+DensityUtil.dpToPx(activity.getApplicationContext(),4.0F))
                .setSize(DensityUtil.dpToPx(activity.getApplicationContext(),48.0F), DensityUtil.dpToPx(activity.getApplicationContext(),48.0F))
                .setRadius(DensityUtil.dpToPx(activity.getApplicationContext(),24.0F));
    }
}
