/*
 * Receives the chosen poster bitmap from Glide. On failure it dismisses the share activity's
 * loading dialog, which must exist or the !! throws. On success it shows the bitmap in ivPoster
 * and then, on a new background thread, runs PosterShareRunnable. The bitmap is displayed before
 * the handler message is sent.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SelectedPosterTarget(val callback: PosterLoadCallback) : SimpleTarget<Bitmap>() {

    override fun onLoadFailed(placeholder: Drawable?) {
        super.onLoadFailed(placeholder)
        ShareGoodsActivity.getLoadingDialog(callback.owner.activity)!!.dismiss()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.owner.activity.findViewById<ImageView>(R.id.ivPoster)
            .setImageBitmap(resource)
        Thread(
            PosterShareRunnable(
                this
            )
        ).start()
    }

}
