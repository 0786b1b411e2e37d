package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import f.c.a.h.a.p_2
import f.c.a.h.b.f_2

class PosterTarget(val callback: PosterLoadCallback) : p_2<Bitmap>() {

    /**
     * Hides the loading dialog when this callback runs.
     */
    override fun c(placeholder: Drawable?) {
        super.c(placeholder)
        ShareGoodsActivity.getLoadingDialog(callback.owner.activity)!!.dismiss()
    }

    /**
     * Shows the bitmap first, then starts a background thread that posts to the activity handler.
     */
    override fun a(resource: Bitmap, transition: f_2<in Bitmap>?) {
        callback.owner.activity.findViewById<ImageView>(R.id.ivPoster)
            .setImageBitmap(resource)
        Thread(
            PosterShareRunnable(
                this
            )
        ).start()
    }

}
