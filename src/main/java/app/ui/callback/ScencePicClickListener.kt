package app.ui.callback

import android.view.View
import android.widget.ImageView

import com.rendalio.misu.R
import com.rendalio.misu.adapter.ScencePicAdapter
import com.rendalio.misu.fragment.LeavingQuestionFragment

import f.q.b.a.e_2
import f.q.b.d_2
import app.util.GlidePreviewLoader

class ScencePicClickListener(private val fragment: LeavingQuestionFragment) : ScencePicAdapter.OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        // Opens a viewer over the tapped item's ivPicShow image, starting at position and spanning
        // all of mlocalMedia.
        val dialog = d_2.a_2(fragment.context).a(null as e_2?)
            .a(v.findViewById<ImageView>(R.id.ivPicShow), position, fragment.mlocalMedia, NoOpImageViewerListener,
                GlidePreviewLoader())
        dialog.b(true).w()
    }
}
