/*
 * Supplies the guide highlight around the fragment's course text view, with 5 dp padding and a 51
 * dp corner radius, both converted to pixels through the fragment context.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;
import guide.layer.shape.ViewHighlight;
import common.util.DensityUtil;

public class JingXuanHighlightProvider implements GuideLayerBuilder.ShapeProvider<ViewHighlight> {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanHighlightProvider(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public ViewHighlight getShape() {
        // A new shape is built on every call, using the view as it is at that moment.
        return ViewHighlight.create()
                .setTargetView(JingXuanFragment.getCourseText(jingXuanFragment))
                .setPadding(DensityUtil.dpToPx(jingXuanFragment.getContext(), 5.0F))
                .setRadius(DensityUtil.dpToPx(jingXuanFragment.getContext(), 51.0F));
    }
}
