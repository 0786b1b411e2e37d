/*
 * Glide bitmap target for the share page poster. On success it puts the bitmap into ivPoster and
 * starts a new thread that runs PosterMessageRunnable, which sends a message with what = 2 to the
 * activity's handler. On failure it only dismisses the loading dialog.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FirstPosterTarget(val activity: ShareGoodsActivity) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The !! throws if the activity has no loading dialog when the load fails.
        ShareGoodsActivity.getLoadingDialog(activity)!!.dismiss()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.findViewById<ImageView>(R.id.ivPoster).setImageBitmap(resource)
        Thread(PosterMessageRunnable(this)).start()
    }
}
