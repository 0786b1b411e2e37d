/*
 * Guide layer listener that requests the fragment's active ad data from all three hooks and never
 * stops the layer from showing.
 */
package app.ui.callback;

import aiven.guide.view.layer.GuidView;

import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;

public class JingXuanGuideDismissListener extends GuideLayerBuilder.LayerListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGuideDismissListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public boolean shouldShow(GuideLayerBuilder guideLayerBuilder) {
        // Always returns true. Because onShow and onDismiss load the ad data as well, a layer that
        // is shown and then dismissed triggers the load three times.
        jingXuanFragment.loadActiveAdData();
        return true;

    }


    @Override
    public void onDismiss(GuideLayerBuilder guideLayerBuilder, GuidView guidView, String s) {
        jingXuanFragment.loadActiveAdData();
    }

    @Override
    public void onShow(GuideLayerBuilder guideLayerBuilder, GuidView guidView, String s) {
        jingXuanFragment.loadActiveAdData();
    }
}
