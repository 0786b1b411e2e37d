/*
 * Wraps one GuidView overlay together with the activity or fragment it will be attached to.
 * ofActivity and ofFragment build the overlay from the host's context and record that host.
 * createLayer and createNamedLayer pass the shared overlay, this builder and a layer id to
 * GuideBuilder. attach then adds the overlay to the recorded host. The alignment enums declared
 * here are read by RectHighlight and TipBuilder to choose which edge their offsets are measured
 * from.
 */
package guide.layer;

import aiven.guide.view.layer.GuidView;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.guide.layer.GuideBuilder;
import guide.layer.util.StringUtils;
import guide.layer.shape.HighlightShape;
import guide.layer.tip.TipBuilder;

public class GuideLayerBuilder {

    /**
     * Created in the constructor, so each builder has its own overlay; the null checks in setTag
     * and clearLayer only matter if this public field is reassigned.
     */
    @NonNull
    public GuidView guideView;

    /**
     * Set by ofActivity; attach checks it before fragment, so an activity wins if both are set.
     */
    @Nullable
    public Activity activity;

    /**
     * Set by ofFragment; used by attach only when activity is null.
     */
    @Nullable
    public Fragment fragment;

    public interface ShapeProvider<T extends HighlightShape> {
        T getShape();
    }

    public interface LayerProvider {
        TipBuilder getLayer();
    }

    public static abstract class LayerListener {

        public abstract boolean shouldShow(GuideLayerBuilder builder);

        /**
         * 显示引导页
         */
        public abstract void onShow(GuideLayerBuilder builder, GuidView view, String layerId);

        /**
         * 关闭引导页
         */
        public abstract void onDismiss(GuideLayerBuilder builder, GuidView view, String layerId);

        /**
         * 重置状态
         */
        public void onReset() {

        }
    }


    /**
     * RectHighlight measures offsetX from the left or right overlay edge by this value, while
     * TipBuilder puts the tip to the left or right of the highlight.
     */
    public enum HorizontalAlign {

        ALIGN_LEFT(0),
        ALIGN_RIGHT(1);

        public int align;

        HorizontalAlign(int align) {
            this.align = align;
        }
    }


    /**
     * RectHighlight measures offsetY from the top or bottom overlay edge by this value, while
     * TipBuilder puts the tip above or below the highlight.
     */
    public enum VerticalAlign {

        ALIGN_TOP(0),
        ALIGN_BOTTOM(1);

        public int align;

        VerticalAlign(int align) {
            this.align = align;
        }
    }

    public GuideLayerBuilder(Context context) {
        this.guideView = new GuidView(context);
    }

    /**
     * 生成唯一的图层ID
     */
    private String generateLayerId() {
        // Concatenates the current millis, a random int from 0 to 99998 with no separator, then
        // "_" and a second random int; for example millis 5000 with randoms 42 and 7 gives
        // "layer_500042_7".
        return "layer_" + System.currentTimeMillis() + ((int)(Math.random() * 99999)) + "_" + ((int)(Math.random() * 99999));
    }

    public static GuideLayerBuilder ofActivity(Activity activity) {
        GuideLayerBuilder builder = new GuideLayerBuilder(activity);
        builder.activity = activity;
        return builder;
    }


    public static GuideLayerBuilder ofFragment(Fragment fragment) {
        // requireActivity throws if the fragment is not attached to an activity, so this must be
        // called after the fragment is attached.
        GuideLayerBuilder builder = new GuideLayerBuilder(fragment.requireActivity());
        builder.fragment = fragment;
        return builder;
    }

    public void setTag(String tag) {
        if (guideView != null) {
            guideView.setTag(tag);
        }
    }

    /**
     * If the builder was made with the plain constructor and neither host was set, nothing is
     * attached.
     */
    public void attach() {
        if (activity != null) {
            guideView.attach(activity);
        } else if (fragment != null) {
            guideView.attach(fragment);
        }
    }

    public void dismiss() {
        guideView.dismiss();
    }

    public GuideLayerBuilder setMaskColor(int color) {
        // The mask colour is the overlay's background; highlight shapes erase holes in it.
        guideView.setBackgroundColor(color);
        return this;
    }

    /**
     * Create a default layer with auto-generated unique ID
     */
    public GuideBuilder createLayer() {
        String layerId = generateLayerId();
        return GuideBuilder.create(guideView, this, layerId);
    }

    /**
     * Create a named layer with custom ID
     * @param layerId Custom layer identifier
     */
    public GuideBuilder createNamedLayer(@NonNull String layerId) {
        // An empty id is replaced by a generated one, so every layer passed to GuideBuilder has an
        // id.
        if (StringUtils.isEmpty(layerId)) {
            // 如果没有提供名字，使用自动生成的ID
            layerId = generateLayerId();
        }
        return GuideBuilder.create(guideView, this, layerId);
    }

    public void clearLayer() {
        if (guideView != null) {
            guideView.clearLayer();
        }
    }
}
