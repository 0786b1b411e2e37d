package app.ui.listener;

import guide.layer.shape.c_2;
import guide.layer.b_2;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

/**
 * 紫色音乐图标裁剪区域
 */
public class TextPosLayerBuilderAlt implements b_2.c_2<c_2> {

    public final testActivity activity;
    public TextPosLayerBuilderAlt(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public c_2 a() {
        // Same settings as TextPosLayerBuilder: R.id.text_pos, with 5 and 51 through b.a.a.e.b_2.a
        // and the second cast to float.
        c_2 viewHighlight = c_2.g()
                .a(R.id.text_pos)//set view id
                .d(b.a.a.e.b_2.a(activity.getApplicationContext(),5.0F))
                .a((float) b.a.a.e.b_2.a(activity.getApplicationContext(),51.0F));
        return viewHighlight;
    }
}
