package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import f.c.a.h.a.p_2
import f.c.a.h.b.f_2

class PosterTarget2(val activity: ShareGoodsActivity) : p_2<Bitmap>() {
    /**
     * Dismisses the loading dialog on failure. !! throws if it was never created.
     */
    override fun c(errorDrawable: Drawable?) {
        super.c(errorDrawable)
        ShareGoodsActivity.getLoadingDialog(activity)!!.dismiss()
    }

    /**
     * Shows the poster, then signals the handler with what = 2 from a new thread.
     */
    override fun a(resource: Bitmap, transition: f_2<in Bitmap>?) {
        activity.findViewById<ImageView>(R.id.ivPoster).setImageBitmap(resource)
        Thread(PosterMessageRunnable(this)).start()
    }
}
