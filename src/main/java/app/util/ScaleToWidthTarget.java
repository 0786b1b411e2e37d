package app.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import f.c.a.h.a.k_2;

public class ScaleToWidthTarget extends k_2<Bitmap> {
    public ScaleToWidthTarget(ImageView view) {
        super(view);
    }

    @Override
    public void a(@Nullable Bitmap resource) {
        if (resource != null) {
            View view = this.e;
            if (view != null) {
                ((ImageView) view).setImageBitmap(resource);
                int originWidth = resource.getWidth();
                int originHeight = resource.getHeight();
                int width = this.e.getWidth();
                ViewGroup.LayoutParams lp = this.e.getLayoutParams();
                if (lp != null) {
                    // 按宽度等比缩放高度
                    lp.height = (int) (originHeight * ((width > 0 ? width : lp.width) * 1f / (originWidth * 1f)));
                    this.e.setLayoutParams(lp);
                }
            }
        }
    }
}
