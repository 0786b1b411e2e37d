package app.ui.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.rendalio.misu.R
import com.rendalio.misu.activity.ShareGoodsActivity
import f.c.a.h.a.p_2
import f.c.a.h.b.f_2

class PosterCodeTarget(val activity: ShareGoodsActivity) : p_2<Bitmap>() {
    /**
     * On load failure the loading dialog is dismissed. !! throws if it is null.
     */
    override fun c(errorDrawable: Drawable?) {
        super.c(errorDrawable)
        ShareGoodsActivity.getLoadingDialog(activity)!!.dismiss()
    }

    /**
     * The bitmap is set on the calling thread, and the handler message is sent from a new thread.
     */
    override fun a(resource: Bitmap, transition: f_2<in Bitmap>?) {
        activity.findViewById<ImageView>(R.id.ivPosterCode).setImageBitmap(resource)
        Thread(PosterCodeMessageRunnable(this)).start()
    }
}
