/*
 * Shows a tapped picture in an XPopup image viewer that pages through the fragment's mlocalMedia,
 * starting at the tapped position.
 */
package app.ui.callback

import android.view.View
import android.widget.ImageView

import com.rendalio.misu.R
import com.rendalio.misu.adapter.ScencePicAdapter
import com.rendalio.misu.fragment.LeavingQuestionFragment

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.XPopup
import app.util.GlidePreviewLoader

class ScencePicClickListener(private val fragment: LeavingQuestionFragment) : ScencePicAdapter.OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        // The tapped item's ivPicShow view serves as the viewer's source view, images load through
        // GlidePreviewLoader, and isInfinite(true) lets paging loop.
        val dialog = XPopup.Builder(fragment.context).customAnimator(null as PopupAnimator?)
            .asImageViewer(v.findViewById<ImageView>(R.id.ivPicShow), position, fragment.mlocalMedia, NoOpImageViewerListener,
                GlidePreviewLoader())
        dialog.isInfinite(true).show()
    }
}
