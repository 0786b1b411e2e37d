/*
 * Supplies the first JingXuan guide tip. It uses the guide_1 image, aligned left and bottom, sized
 * 140 by 159 dp and shifted 35 dp along negative x. Each dp value is converted to pixels through
 * the fragment's context.
 */
package app.ui.callback;

import com.rendalio.misu.R;
import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

public class JingXuanGuide1Provider implements GuideLayerBuilder.LayerProvider {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGuide1Provider(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public TipBuilder getLayer() {
        // The fragment's context is read on every call, so the fragment has to be attached when
        // the layer is built.
        return TipBuilder.create(jingXuanFragment.getContext())
                .setBitmapResource(R.mipmap.guide_1)
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT, GuideLayerBuilder.VerticalAlign.ALIGN_BOTTOM)
                .setSize(DensityUtil.dpToPx(jingXuanFragment.getContext(), 140.0F), DensityUtil.dpToPx(jingXuanFragment.getContext(), 159.0F))
                .setOffset(DensityUtil.dpToPx(jingXuanFragment.getContext(), -35.0F), 0.0F);
    }
}
