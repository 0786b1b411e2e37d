package app.ui.listener;

import guide.layer.b_2;

import com.rendalio.misu.activity.testActivity;

public class TopRightTipLayerBuilder implements b_2.c_2<b.a.a.b.b_2> {

    public final testActivity activity;
    public TopRightTipLayerBuilder(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public b.a.a.b.b_2 a() {
        // Right- and top-aligned. Takes b.a.a.e.b_2.c plus a converted 4, alongside converted 14,
        // 48 by 48 and 24.
        return b.a.a.b.b_2.g()
                .a(b_2.a_2.ALIGN_RIGHT)
                .a(b_2.b_3.ALIGN_TOP)
                .a(true).b(b.a.a.e.b_2.a(activity.getApplicationContext(),14.0F)).c(b.a.a.e.b_2.c(activity.getApplicationContext())+b.a.a.e.b_2.a(activity.getApplicationContext(),4.0F))
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),48.0F), b.a.a.e.b_2.a(activity.getApplicationContext(),48.0F))
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),24.0F));
    }
}
