/*
 * Supplies the third guide tip from icon_guide3, aligned left and bottom and sized 151 by 163 dp.
 * Unlike the other two tips, it moves 5 dp along negative y as well as 42 dp along negative x.
 */
package app.ui.callback;

import com.rendalio.misu.R;
import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

public class JingXuanGuideLayerProvider implements GuideLayerBuilder.LayerProvider {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGuideLayerProvider(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public TipBuilder getLayer() {
        // All five dp values are converted with the fragment's context when the layer is built.
        return TipBuilder.create(jingXuanFragment.getContext())
                .setBitmapResource(R.mipmap.icon_guide3)
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_LEFT, GuideLayerBuilder.VerticalAlign.ALIGN_BOTTOM)
                .setSize(DensityUtil.dpToPx(jingXuanFragment.getContext(), 151.0F), DensityUtil.dpToPx(jingXuanFragment.getContext(), 163.0F))
                .setOffset(DensityUtil.dpToPx(jingXuanFragment.getContext(), -42.0F), DensityUtil.dpToPx(jingXuanFragment.getContext(), -5.0F));
    }
}
