/*
 * Supplies the second JingXuan guide tip from icon_guide2. It is built the same way as the first
 * tip, but sized 138 by 183 dp and shifted 236 dp along negative x.
 */
package app.ui.callback;

import com.rendalio.misu.R;
import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

public class JingXuanGuide2Provider implements GuideLayerBuilder.LayerProvider {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGuide2Provider(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public TipBuilder getLayer() {
        // Only the x offset is set and y stays 0, so vertically the tip keeps just its bottom
        // alignment.
        return TipBuilder.create(jingXuanFragment.getContext())
                .setBitmapResource(R.mipmap.icon_guide2)
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT, GuideLayerBuilder.VerticalAlign.ALIGN_BOTTOM)
                .setSize(DensityUtil.dpToPx(jingXuanFragment.getContext(), 138.0F), DensityUtil.dpToPx(jingXuanFragment.getContext(), 183.0F))
                .setOffset(DensityUtil.dpToPx(jingXuanFragment.getContext(), -236.0F), 0.0F);
    }
}
