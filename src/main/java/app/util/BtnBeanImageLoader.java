/*
 * Banner loader that casts each banner item to BtnBean and loads the bean's img URL through
 * ImageLoader2.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.BtnBean;
import com.youth.banner.loader.ImageLoader;

public class BtnBeanImageLoader extends ImageLoader {

    public static final String TAG = "GlideImageLoader";
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        BtnBean btnBean = (BtnBean) path;
        // The test matches ".gif" anywhere in the string, so "a.gif?v=2" also takes the GIF path;
        // every other URL loads with the no-picture placeholder.
        if(btnBean.getImg().contains(".gif")){
            ImageLoader2.loadGifImage(context,btnBean.getImg(),imageView);
        }else{
            ImageLoader2.loadImageWithPlaceholder(context,btnBean.getImg(),imageView, R.drawable.ic_no_pic_now);
        }

    }
}
