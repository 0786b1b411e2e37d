package app.ui.listener;

import guide.layer.b_2;
import guide.layer.tip.a_2;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class MusicIconLayerBuilder implements b_2.d_2 {
    public final testActivity activity;
    public MusicIconLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public a_2 a() {
        // The image is 120 by 120 with offsets -100 and 0. Every number except the 0 goes through
        // b.a.a.e.b_2.a with the application context.
        return a_2.a(activity.getApplicationContext())
                .a(R.mipmap.test_face_music)
                .a(b_2.a_2.ALIGN_LEFT, b_2.b_3.ALIGN_TOP)
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),120.0F),b.a.a.e.b_2.a(activity.getApplicationContext(),120.0F))
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),-100.0F),0.0F);
    }
}
