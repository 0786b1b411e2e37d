/*
 * Opens a looping image viewer from a tapped picture in the feedback dialog's list. The adapter is
 * read from the Ref holder at click time, so the viewer gets whatever data list the adapter has
 * then.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ShowStringPicAdapter
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.animator.PopupAnimator
import app.util.GlidePreviewLoader
import kotlin.jvm.internal.Ref

internal class PicClickListener(private val dialog: FeedbackInfoDIalog, private val adapterRef: Ref.ObjectRef<ShowStringPicAdapter>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val imageView = view.findViewById<ImageView>(R.id.ivPicShow)
        // The tapped image view is the viewer's source, and position indexes the adapter's data.
        // The Ref must hold an adapter before any click, or the !! throws.
        com.lxj.xpopup.XPopup.Builder(dialog.context)
            .customAnimator(null as PopupAnimator?)
            .asImageViewer(imageView, position, adapterRef.element!!.data, ImageViewerCallback, GlidePreviewLoader())
            .isInfinite(true)
            .show()
    }
}
