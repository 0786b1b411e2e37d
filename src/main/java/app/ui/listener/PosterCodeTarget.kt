/*
 * Glide bitmap target for the poster's code image. A loaded bitmap goes into ivPosterCode, and a
 * new thread runs PosterCodeMessageRunnable, which sends what = 1 to the activity's handler. A
 * failed load only dismisses the loading dialog. FirstPosterTarget uses ivPoster and what = 2, so
 * the handler receives distinct values for the two images.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class PosterCodeTarget(val activity: ShareGoodsActivity) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        ShareGoodsActivity.getLoadingDialog(activity)!!.dismiss()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.findViewById<ImageView>(R.id.ivPosterCode).setImageBitmap(resource)
        Thread(PosterCodeMessageRunnable(this)).start()
    }
}
