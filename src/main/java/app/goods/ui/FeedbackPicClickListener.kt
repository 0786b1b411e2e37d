/*
 * Opens an XPopup image viewer from a tapped feedback picture. The viewer starts at the tapped
 * position and pages through the picture list of the ShowStringPicAdapter held in picListRef.
 */
package app.goods.ui

import android.view.View
import android.widget.ImageView
import app.util.GlidePreviewLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.R
import com.rendalio.misu.adapter.FeedbackHistoryAdapter
import com.rendalio.misu.adapter.ShowStringPicAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class FeedbackPicClickListener(
    private val adapter: FeedbackHistoryAdapter,
    private val picListRef: Ref.ObjectRef<ShowStringPicAdapter?>,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item's ivPicShow is passed to the viewer as its source image view.
        val imageView = view.findViewById<ImageView>(R.id.ivPicShow)
        // picListRef must hold an adapter by click time, or the !! throws; isInfinite lets paging
        // wrap around.
        com.lxj.xpopup.XPopup.Builder(this.adapter.context)
            .customAnimator(null as com.lxj.xpopup.animator.PopupAnimator?)
            .asImageViewer(imageView, position, picListRef.element!!.getPicList(), NoOpImageViewerListener, GlidePreviewLoader())
            .isInfinite(true)
            .show()
    }
}
