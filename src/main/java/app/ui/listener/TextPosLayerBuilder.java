/*
 * Supplies the highlight shape for a guide in testActivity. It returns a ViewHighlight tied by id
 * to a view in the activity's layout, with padding and radius converted from dp to pixels. A new
 * shape is built on each getShape call.
 */
package app.ui.listener;

import guide.layer.shape.ViewHighlight;
import guide.layer.GuideLayerBuilder;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class TextPosLayerBuilder implements GuideLayerBuilder.ShapeProvider<ViewHighlight> {

    public final testActivity activity;
    public TextPosLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    /**
     * Targets R.id.text_pos. Both 5 and 51 go through DensityUtil.dpToPx.
     */
    @Override
    public ViewHighlight getShape() {
        return ViewHighlight.create()
                .setTargetViewId(R.id.text_pos)
                .setPadding(DensityUtil.dpToPx(activity.getApplicationContext(),5.0F))
                .setRadius(DensityUtil.dpToPx(activity.getApplicationContext(),51.0F));
    }
}
