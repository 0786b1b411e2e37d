/*
 * Guide layer listener that builds a GuideDialog on the global context from each hook, binds its
 * content, and always lets the layer show.
 */
package app.ui.callback;

import aiven.guide.view.layer.GuidView;

import app.dialog.GuideDialog;

import com.rendalio.misu.fragment.JingXuanFragment;

import common.util.AppContext;

import guide.layer.GuideLayerBuilder;

public class JingXuanGuideListener extends GuideLayerBuilder.LayerListener {

    public final JingXuanFragment jingXuanFragment;

    public JingXuanGuideListener(JingXuanFragment fragment) {
        this.jingXuanFragment = fragment;
    }

    @Override
    public boolean shouldShow(GuideLayerBuilder guideLayerBuilder) {
        // The fragment reference is not used here; the dialog takes its context from AppContext.
        GuideDialog dialog = new GuideDialog(AppContext.getContext());
        dialog.bindContent();
        return true;
    }


    @Override
    public void onDismiss(GuideLayerBuilder guideLayerBuilder, GuidView guidView, String s) {
        // Both when shown and when dismissed, the layer is dismissed before the dialog content is
        // bound.
        guideLayerBuilder.dismiss();
        GuideDialog dialog = new GuideDialog(AppContext.getContext());
        dialog.bindContent();
    }

    @Override
    public void onShow(GuideLayerBuilder guideLayerBuilder, GuidView guidView, String s) {
        guideLayerBuilder.dismiss();
        GuideDialog dialog = new GuideDialog(AppContext.getContext());
        dialog.bindContent();
    }
}
