package app.ui.listener;

import aiven.guide.view.layer.GuidView;

import android.widget.Toast;

import guide.layer.b_2;

import com.rendalio.misu.activity.testActivity;

/**
 * Shows the same toasts as MusicIconGuideListener for the same two areas. Editing one text leaves
 * the other unchanged.
 */
public class MusicIconPromptListener extends b_2.e_2 {
    public final testActivity activity;
    public MusicIconPromptListener(testActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean a(b_2 builder) {
        return true;
    }

    @Override
    public void a(b_2 builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了紫色音乐图标裁剪区域", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(b_2 builder, GuidView guideLayer, String layerId) {
        Toast.makeText(activity.getApplicationContext(),"点击了紫色音乐图标介绍图片区域", Toast.LENGTH_SHORT).show();
    }
}
