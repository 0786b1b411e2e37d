/*
 * Builds the poster chooser when the popup is created. A horizontal ChangePosterAdapter is filled
 * from entity.list, and the first image is loaded as the starting preview. The same adapter goes
 * to both the item-click listener and the confirm listener. The popup itself is passed to them and
 * to the close listener.
 */
package app.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader2
import com.lxj.xpopup.core.CenterPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ChangePosterAdapter
import com.rendalio.misu.entity.ShareGoodsEntity

/**
 * Poster chooser shown by PosterDialog: a large preview above a row of the goods images. A tap on
 * an image previews it (PosterItemClickListener); confirm reports it (PosterConfirmClickListener).
 */
class PosterPopup(
    context: Context,
    private val entity: ShareGoodsEntity,
    val listener: PosterDialog.OnPosterSelectListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_change_poster

    override fun onCreate() {
        super.onCreate()
        val adapter = ChangePosterAdapter()
        val rvPoster = findViewById<RecyclerView>(R.id.rvPoster)
        // HORIZONTAL with reverseLayout false lays the thumbnails out left to right in list order.
        rvPoster.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvPoster.adapter = adapter
        adapter.setList(entity.list)
        adapter.setOnItemClickListener(PosterItemClickListener(this, adapter, entity))
        // With a null or empty list, no image is loaded into the preview.
        if (!entity.list.isNullOrEmpty()) {
            ImageLoader2.loadPlaceholderImage(context, entity.list[0], findViewById<ImageView>(R.id.ivPoster))
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(PosterConfirmClickListener(this, adapter))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(PopupDismissClickListener(this))
    }
}
