package app.goods.ui

import android.view.View
import android.widget.ImageView
import app.util.GlidePreviewLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.R
import com.rendalio.misu.adapter.FeedbackHistoryAdapter
import com.rendalio.misu.adapter.ShowStringPicAdapter
import f.d.a.a.a.f.g_2
import kotlin.jvm.internal.Ref

class FeedbackPicClickListener(
    private val adapter: FeedbackHistoryAdapter,
    private val picListRef: Ref.ObjectRef<ShowStringPicAdapter?>,
) : g_2 {
    /**
     * picListRef.element must be set before any tap, or the !! throws; position indexes
     * getPicList().
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val imageView = view.findViewById<ImageView>(R.id.ivPicShow)
        f.q.b.d_2.a_2(this.adapter.context)
            .a(null as f.q.b.a.e_2?)
            .a(imageView, position, picListRef.element!!.getPicList(), NoOpImageViewerListener, GlidePreviewLoader())
            .b(true)
            .w()
    }
}
