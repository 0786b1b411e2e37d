package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import f.c.a.h.a.p_2
import f.c.a.h.b.f_2

/**
 * Same handling as PicBitmapTarget, reached through holder.outer. isLoading ends true after a load
 * and false after a failure.
 */
class PicInnerTarget(private val holder: InviteCallbackTarget) :
  p_2<Bitmap>() {
  override fun c(errorDrawable: Drawable?) {
    super.c(errorDrawable)
    holder.outer.activity.isLoading = false
  }

  override fun a(resource: Bitmap, glideAnimation: f_2<in Bitmap>?) {
    holder.outer.activity.findViewById<ImageView>(R.id.ivPic).setImageBitmap(resource)
    holder.outer.activity.isLoading = true
  }
}
