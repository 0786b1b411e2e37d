/*
 * Supplies a guide layer for testActivity: a TipBuilder that shows the test_face_igg image aligned
 * to the top right.
 */
package app.ui.listener;

import guide.layer.GuideLayerBuilder;
import guide.layer.tip.TipBuilder;
import common.util.DensityUtil;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class TestFaceGuideProvider implements GuideLayerBuilder.LayerProvider {

    public final testActivity activity;


    public TestFaceGuideProvider(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public TipBuilder getLayer() {
        // Width and height are both 151 dp, each passed through DensityUtil.dpToPx with the
        // application context before setSize receives them.
        return TipBuilder.create(activity.getApplicationContext())
                .setBitmapResource(R.mipmap.test_face_igg)
                .setAlign(GuideLayerBuilder.HorizontalAlign.ALIGN_RIGHT, GuideLayerBuilder.VerticalAlign.ALIGN_TOP)
                .setSize(DensityUtil.dpToPx(activity.getApplicationContext(), 151.0F), DensityUtil.dpToPx(activity.getApplicationContext(),  151.0F));
    }

}
