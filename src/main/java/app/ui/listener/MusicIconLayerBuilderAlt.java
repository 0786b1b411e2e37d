package app.ui.listener;

import guide.layer.b_2;
import guide.layer.tip.a_2;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.testActivity;

/**
 * 紫色音乐图标介绍提示图片的引导
 */
public class MusicIconLayerBuilderAlt implements b_2.d_2 {
    public final testActivity activity;
    public MusicIconLayerBuilderAlt(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public a_2 a() {
        // Same values as MusicIconLayerBuilder: a 120 by 120 image with offsets -100 and 0.
        // Changes to one are not copied to the other.
        return a_2.a(activity.getApplicationContext())
                .a(R.mipmap.test_face_music)//使用图片作为镂空区域介绍
                .a(b_2.a_2.ALIGN_LEFT, b_2.b_3.ALIGN_TOP)//设置对齐方式
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),120.0F),b.a.a.e.b_2.a(activity.getApplicationContext(),120.0F))
                .a(b.a.a.e.b_2.a(activity.getApplicationContext(),-100.0F),0.0F);
    }
}
