/*
 * Supplies a touchable rectangular guide highlight anchored to the top right. It is offset 18 dp
 * in x and 40 dp in y and is 48 dp square, with each value converted to pixels through the
 * fragment's context.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;
import guide.layer.shape.RectHighlight;
import common.util.DensityUtil;

public class JingXuanSearchHighlightProvider implements GuideLayerBuilder.ShapeProvider<RectHighlight> {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanSearchHighlightProvider(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public RectHighlight getShape() {
        // The 24 dp radius is half of the 48 dp side, so the rounded rectangle is drawn as a
        // circle.
        return RectHighlight.create()
                .setHorizontalAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_RIGHT)
                .setVerticalAlign(GuideLayerBuilder.VerticalAlign.ALIGN_TOP)
                .setTouchable(true)
                .setOffsetX(DensityUtil.dpToPx(jingXuanFragment.getContext(), 18.0F))
                .setOffsetY(DensityUtil.dpToPx(jingXuanFragment.getContext(), 40.0F))
                .setSize(DensityUtil.dpToPx(jingXuanFragment.getContext(), 48.0F), DensityUtil.dpToPx(jingXuanFragment.getContext(), 48.0F))
                .setRadius(DensityUtil.dpToPx(jingXuanFragment.getContext(), 24.0F));
    }
}
