/*
 * Banner image loader whose items must be BtnBean objects, since the cast fails for anything else;
 * the bean's img URL goes to ImageLoader2.loadBannerImage.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.entity.BtnBean;
import com.youth.banner.loader.ImageLoader;

public class BtnImageLoaderAlt extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BtnBean btnBean = (BtnBean) path;
        ImageLoader2.loadBannerImage(context,btnBean.getImg(),imageView);
    }
}
