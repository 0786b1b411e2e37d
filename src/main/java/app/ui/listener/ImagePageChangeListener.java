/*
 * Keeps the image viewer's state in step with the pager. Each selected page updates the activity's
 * current position, its counter text and the save view's tag.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.activity.ImageActivity;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageActivity activity;

    public ImagePageChangeListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.position = i;
        // The counter is one-based, so page 0 of 3 pictures reads 1/3.
        activity.numText.setText((i + 1) + "/" + activity.pictures.length);
        activity.saveText.setTag(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
