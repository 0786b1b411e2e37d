/*
 * On a click, looks up the image URL at the activity's current position, passes it to onImageClick
 * and logs it. The current position must be a valid index into the URL array.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.rendalio.misu.activity.ImageActivity;

public class ImageClickListener implements View.OnClickListener {
    public final ImageTarget holder;

    public ImageClickListener(ImageTarget holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through ImageTarget.owner.
        ImageActivity.onImageClick(holder.owner.activity, ImageActivity.getImageUrls(holder.owner.activity)[ImageActivity.getCurrentPosition(holder.owner.activity)]);
        Log.e("imageurl", ImageActivity.getImageUrls(holder.owner.activity)[ImageActivity.getCurrentPosition(holder.owner.activity)]);
    }
}
