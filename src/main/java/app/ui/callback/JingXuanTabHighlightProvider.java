/*
 * Supplies the guide highlight around the fragment's hot word text view, using the same 5 dp
 * padding and 51 dp radius as the course text highlight.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;
import guide.layer.shape.ViewHighlight;
import common.util.DensityUtil;

public class JingXuanTabHighlightProvider implements GuideLayerBuilder.ShapeProvider<ViewHighlight> {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanTabHighlightProvider(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public ViewHighlight getShape() {
        return ViewHighlight.create()
                .setTargetView(JingXuanFragment.getHotWordText(jingXuanFragment))
                .setPadding(DensityUtil.dpToPx(jingXuanFragment.getContext(), 5.0F))
                .setRadius(DensityUtil.dpToPx(jingXuanFragment.getContext(), 51.0F));
    }
}
