package app.ui.listener;

import guide.layer.b_2;
import guide.layer.tip.a_2;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class TestFaceLayerBuilder implements b_2.d_2 {

    public final testActivity activity;
    public TestFaceLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public a_2 a() {
        // Bottom-aligned image of 151 by 97 with offsets -20 and 0. Every number except the 0 goes
        // through b.a.a.e.b_2.a.
        return a_2.a(activity.getApplicationContext())
                .a(R.mipmap.test_face)
                .a(b_2.a_2.ALIGN_LEFT, b_2.b_3.ALIGN_BOTTOM)
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),151.0F),b.a.a.e.b_2.a(activity.getApplicationContext(),97.0F))
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),-20.0F),0.0F);
    }
}
