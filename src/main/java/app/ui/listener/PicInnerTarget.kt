package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Same handling as PicBitmapTarget, for the banner page changes. isLoading ends true after a load
 * and false after a failure.
 */
class PicInnerTarget(private val holder: InviteCallback) :
  SimpleTarget<Bitmap>() {
  override fun onLoadFailed(errorDrawable: Drawable?) {
    super.onLoadFailed(errorDrawable)
    holder.activity.isLoading = false
  }

  override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
    holder.activity.findViewById<ImageView>(R.id.ivPic).setImageBitmap(resource)
    holder.activity.isLoading = true
  }
}
