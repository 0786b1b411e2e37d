package app.ui.listener;

import guide.layer.shape.c_2;
import guide.layer.b_2;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

public class TextPosLayerBuilder implements b_2.c_2<c_2> {

    public final testActivity activity;
    public TextPosLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    /**
     * Targets R.id.text_pos. Both 5 and 51 go through b.a.a.e.b_2.a, and the 51 result is cast to
     * float.
     */
    @Override
    public c_2 a() {
        return c_2.g()
                .a(R.id.text_pos)
                .d(b.a.a.e.b_2.a(activity.getApplicationContext(),5.0F))
                .a((float) b.a.a.e.b_2.a(activity.getApplicationContext(),51.0F));
    }
}
