/*
 * Supplies a highlight shape for testActivity that targets the view with id text_pos2 and draws
 * the test_img image. It uses 10 dp of padding and an offset of -5 dp on both axes. Each dp value
 * is passed through DensityUtil.dpToPx with the application context.
 */
package app.ui.listener;

import guide.layer.GuideLayerBuilder;
import guide.layer.shape.ViewHighlight;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class TestTextGuideProvider implements GuideLayerBuilder.ShapeProvider<ViewHighlight> {

    public final testActivity activity;

    public TestTextGuideProvider(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHighlight getShape() {
        return ViewHighlight.create()
                .setTargetViewId( R.id.text_pos2)
                .setBitmapResource(activity.getApplicationContext(), R.mipmap.test_img)
                .setPadding(DensityUtil.dpToPx(activity.getApplicationContext(), 10.0F))
                .setOffsetX(DensityUtil.dpToPx( activity.getApplicationContext(), -5.0F))
                .setOffsetY(DensityUtil.dpToPx( activity.getApplicationContext(), -5.0F));
    }
}
