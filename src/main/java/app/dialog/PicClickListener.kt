package app.dialog

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ShowStringPicAdapter
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import f.d.a.a.a.f.g_2
import f.q.b.a.e_2
import app.util.GlidePreviewLoader
import kotlin.jvm.internal.Ref

internal class PicClickListener(private val dialog: FeedbackInfoDIalog, private val adapterRef: Ref.ObjectRef<ShowStringPicAdapter>) : g_2 {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The image list is read from adapterRef when clicked; the !! throws if the adapter was
        // never set there.
        val imageView = view.findViewById<ImageView>(R.id.ivPicShow)
        f.q.b.d_2.a_2(dialog.context)
            .a(null as e_2?)
            .a(imageView, position, adapterRef.element!!.data, ImageViewerCallback, GlidePreviewLoader())
            .b(true)
            .w()
    }
}
