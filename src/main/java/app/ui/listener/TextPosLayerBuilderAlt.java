/*
 * Supplies a view-anchored highlight shape for a guide in testActivity, building a new
 * ViewHighlight on each getShape call. Its result matches TextPosLayerBuilder's. The only
 * difference is that the shape is held in a local variable before it is returned.
 */
package app.ui.listener;

import guide.layer.shape.ViewHighlight;
import guide.layer.GuideLayerBuilder;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

/**
 * 紫色音乐图标裁剪区域
 */
public class TextPosLayerBuilderAlt implements GuideLayerBuilder.ShapeProvider<ViewHighlight> {

    public final testActivity activity;
    public TextPosLayerBuilderAlt(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHighlight getShape() {
        // Same settings as TextPosLayerBuilder: R.id.text_pos, with 5 and 51 through
        // DensityUtil.dpToPx.
        ViewHighlight viewHighlight = ViewHighlight.create()
                .setTargetViewId(R.id.text_pos)//set view id
                .setPadding(DensityUtil.dpToPx(activity.getApplicationContext(),5.0F))
                .setRadius(DensityUtil.dpToPx(activity.getApplicationContext(),51.0F));
        return viewHighlight;
    }
}
