/*
 * Guide layer listener that loads the fragment's main menu data from shouldShow, onShow and
 * onDismiss, and always lets the layer show.
 */
package app.ui.callback;

import aiven.guide.view.layer.GuidView;

import com.rendalio.misu.fragment.JingXuanFragment;

import guide.layer.GuideLayerBuilder;

public class JingXuanGuideNextListener extends GuideLayerBuilder.LayerListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGuideNextListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public boolean shouldShow(GuideLayerBuilder guideLayerBuilder) {
        // Since all three hooks make this call, a layer that shows and is then dismissed loads the
        // main menu data three times.
        jingXuanFragment.loadMainMenuData();
        return true;
    }

    @Override
    public void onDismiss(GuideLayerBuilder guideLayerBuilder, GuidView guidView, String s) {
        jingXuanFragment.loadMainMenuData();
    }

    @Override
    public void onShow(GuideLayerBuilder guideLayerBuilder, GuidView guidView, String s) {
        jingXuanFragment.loadMainMenuData();
    }
}
